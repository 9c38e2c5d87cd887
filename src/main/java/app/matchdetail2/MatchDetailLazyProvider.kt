/*
 * Returns a value chosen by kinInt: 0 inflates a new ActivityMatchDetailBinding, 1 returns the
 * application's global bet view model, 2 the activity's view model store, and any other value its
 * default creation extras.
 */
package app.matchdetail2

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityMatchDetailBinding
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class MatchDetailLazyProvider(private val activity: MatchDetailActivity, private val kinInt: Int) : Function0<Any?> {
    override fun invoke(): Any? {

        when(kinInt){
            0->{return ActivityMatchDetailBinding.inflate(activity.layoutInflater)}
            1->{return (activity.applicationContext as SportChitzApplication).globalBetViewModel}
            2->{return activity.viewModelStore}
            else ->{return activity.defaultViewModelCreationExtras}
        }
    }

}
