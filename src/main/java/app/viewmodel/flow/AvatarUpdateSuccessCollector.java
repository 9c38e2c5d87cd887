/*
 * Publishes each string the upstream flow emits as a success event on the change-avatar view
 * model's _updateAvatar state, replacing whatever event it held.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

import kotlinx.coroutines.flow.FlowCollector;

public final class AvatarUpdateSuccessCollector implements FlowCollector {
  public final ChangeAvatarViewModel viewModel;

  public AvatarUpdateSuccessCollector(ChangeAvatarViewModel changeAvatarViewModel) {
    this.viewModel = changeAvatarViewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    // The cast assumes the flow emits strings; any other value type fails here with a
    // ClassCastException.
    String str = (String) value;
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._updateAvatar).setValue(new Event.SuccessEvent(str));
    return kotlin.Unit.INSTANCE;
  }
}
