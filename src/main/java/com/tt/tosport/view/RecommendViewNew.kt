/*
 * Declares RecommendViewNew as a class with no members or constructor parameters.
 */
package com.tt.tosport.view

class RecommendViewNew
