/*
 * Declares a fragment with no members of its own beyond Fragment.
 */
package com.tt.tosport.ui.home

import androidx.fragment.app.Fragment

class ScheduleFragment : Fragment()
