/*
 * Publishes each emitted string as a success event on the feedback view model's _feedback state,
 * replacing its previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FeedbackViewModel;

import kotlinx.coroutines.flow.FlowCollector;

public final class FeedbackSuccessCollector implements FlowCollector {
  public final FeedbackViewModel viewModel;

  public FeedbackSuccessCollector(FeedbackViewModel feedbackViewModel) {
    this.viewModel = feedbackViewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    // Assumes the upstream flow emits strings; any other type throws a ClassCastException here.
    String str = (String) value;
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._feedback).setValue(new Event.SuccessEvent(str));
    return kotlin.Unit.INSTANCE;
  }
}
