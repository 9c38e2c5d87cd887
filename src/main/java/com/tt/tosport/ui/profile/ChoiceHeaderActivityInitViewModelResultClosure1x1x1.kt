/*
 * Keeps the generic type List<String> so Gson can deserialize JSON string lists despite type
 * erasure.
 */
package com.tt.tosport.ui.profile

import com.google.gson.reflect.TypeToken

class ChoiceHeaderActivityInitViewModelResultClosure1x1x1 : TypeToken<List<String>>(){}
