/*
 * Fills the notification view model's _channelIds state flow with a fixed list of fourteen channel
 * entries, each built with both boolean flags false. invoke follows the two-argument coroutine
 * lambda pattern: it casts the scope, has create build a new loader for the given continuation,
 * and runs invokeSuspend. invokeSuspend sets the flow without suspending and returns Unit.
 */
package app.viewmodel.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.tt.tosport.model.Channel;
import com.tt.tosport.viewmodel.NotificationViewModel;

import java.util.List;

public final class NotificationChannelsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   
   public final NotificationViewModel viewModel;

   public NotificationChannelsLoader(NotificationViewModel notificationViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = notificationViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NotificationChannelsLoader(viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuationObj) {
      // The cast requires a CoroutineScope; any other first argument fails with ClassCastException
      // before create runs.
      return ((NotificationChannelsLoader) create((CoroutineScope) scope, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      MutableStateFlow exApp = viewModel._channelIds;

      // All notification channels start out disabled.
      List<Channel> asList = (CollectionsKt.listOf(new Channel[]{
            new Channel("Allow Notification", false, false),
            new Channel("Match Start", false, false),
            new Channel("Match End", false, false),
            new Channel("Goal", false, false),
            new Channel("Red Card", false, false),
            new Channel("Yellow Card", false, false),
            new Channel("Corner Kick", false, false),
            new Channel("Bb Allow Notification", false, false),
            new Channel("Bb Match Start", false, false),
            new Channel("Bb Match End", false, false),
            new Channel("message_allow_notification", false, false),
            new Channel("allow_push_customer_service_msg", false, false),
            new Channel("allow_push_notice_msg", false, false),
            new Channel("allow_push_activity_msg", false, false)
      }));

      // Each run replaces the whole value, so any channel list the flow held before is swapped for
      // these defaults rather than merged with them. listOf over an array gives a read-only List,
      // so collectors cannot add or remove entries through it.
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(asList);
      return Unit.INSTANCE;
   }
}
