/*
 * Holds one trim path's name, hidden flag, type and three keyframe animations (start, end and
 * offset) taken from the ShapeTrimPath. It passes each animation to the layer and listens to all
 * three. Every update callback a() is relayed to its own listeners in the order they were added.
 * setLinks ignores the links it is given.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements DependencyNode, BaseKeyframeAnimation.AnimationListener {
  public final String name;
  public final boolean hidden;
  public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final ShapeTrimPath.Type type;
  public final BaseKeyframeAnimation<?, Float> start;
  public final BaseKeyframeAnimation<?, Float> end;
  public final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    name = trimPath.c();
    hidden = trimPath.g();
    type = trimPath.f();
    start = trimPath.e().a();
    end = trimPath.b().a();
    offset = trimPath.d().a();

    layer.i(start);
    layer.i(end);
    layer.i(offset);

    // Subscribing to all three animations means a change in any one of them reaches a().
    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  @Override public void setLinks(List<DependencyNode> before, List<DependencyNode> after) {
  }

  @Override public void a() {
    // The size is read on each pass, so a listener added during dispatch is also called in that
    // same pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).a();
    }
  }

  public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    // Duplicates are not checked, so a listener added twice is called twice per update.
    listeners.add(listener);
  }

  public boolean isHidden() {
    return hidden;
  }

  public ShapeTrimPath.Type getType() {
    return this.type;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }
}
