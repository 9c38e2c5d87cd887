/*
 * Runs once before the next frame to start a slide-in of the owning SwipeTouchHandler's visible
 * rows. With no rows it ends the animation and calls the dismiss callback. Otherwise it shifts
 * every row sideways and posts ActionRunnable on the next animation frame.
 */
package app.home.match;

import app.debugtools.ActionRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.List;

/** One-shot listener: unregisters itself on the first pre-draw. */
public final class SwipeCallback implements ViewTreeObserver.OnPreDrawListener {
  public final float slideDistance;
  public final SwipeTouchHandler owner;
  public final ViewTreeObserver observer;

  public SwipeCallback(
      ViewTreeObserver observer,
      SwipeTouchHandler handler,
      float slideDistance) {
    this.observer = observer;
    this.owner = handler;
    this.slideDistance = slideDistance;
  }

  @Override
  public final boolean onPreDraw() {
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    }
    owner.callback = null;
    final List views = owner.collectVisibleViews();
    if (views.isEmpty()) {
      owner.isAnimating = false;
      owner.dismissCallback.invoke();
      return true;
    }
    // The offset is a fifth of the list width, against the slide direction: slideDistance 1 and
    // width 1000 give -200 pixels.
    float displacement = -slideDistance * owner.recyclerView.getWidth() * 0.2f;
    Iterator e = views.iterator();

    for(; e.hasNext(); ((View)e.next()).setTranslationX((float)displacement));

    final var runnable =
        new ActionRunnable(6, owner, views);
    owner.recyclerView.postOnAnimation(runnable);
    return true;
  }

}
