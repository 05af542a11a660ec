/*
 * Keyframe animation over document data whose value wraps the whole keyframe list in a new object
 * on every call.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframeAnimation extends BaseDataKeyframeAnimation<DocumentData, DocumentData> {
	public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
		super(keyframes);
	}

	@Override
	public ShapeData2 getValue() {
		return new ShapeData2(keyframes);
	}
}
