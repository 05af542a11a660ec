/*
 * Abstract descriptor base registered for tag 0 through mp4parser's Descriptor annotation.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.Descriptor;

@Descriptor(tags = {0})
public abstract class ContainerDescriptor extends BaseDescriptor {
}
