/*
 * Builds one path animation and one opacity animation for each mask in a list and exposes the
 * three lists.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

/** Helper class to gather animations out of masks. */
public class MaskAnimations {
  public final List<Mask> masks;
  public final List<BaseKeyframeAnimation<ShapeData, Path>> maskPathAnimations;
  public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

  public MaskAnimations(List<Mask> masks) {
    // The caller's list is kept by reference, so later changes to it show through getMasks but add
    // no animations.
    this.masks = masks;

    maskPathAnimations = new ArrayList<>(masks.size());
    opacityAnimations = new ArrayList<>(masks.size());
    // Both lists follow mask order, so index i in either belongs to masks.get(i); an empty mask
    // list gives two empty lists.
    for (int i = 0; i < masks.size(); i++) {
      maskPathAnimations.add(masks.get(i).b().a());
      opacityAnimations.add(masks.get(i).c().a());
    }
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPathAnimations() {
    return maskPathAnimations;
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
    return opacityAnimations;
  }
}
