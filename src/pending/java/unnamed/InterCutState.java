/*
 * Holds inter-cut state in plain fields set through InterCutController: cut type, seek time and an
 * ended flag.
 */
package unnamed;

import com.wellatro.video.intercut.InterCutType;

public class InterCutState implements InterCutController {
    @InterCutType
    public int type = -3;
    public long time;
    public boolean ended;

    @Override
    public void seekTo(long time) {
        this.time = time;
    }

    @Override
    public void stopPlayback() {
        this.ended = true;
    }

    @Override
    public long getTime() {
        // Only type 1 reports the stored time; any other type returns the type itself, so the
        // initial -3 gives -3.
        return type == 1 ? time : type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setCutType(int type) {
        this.type = type;
    }

    @Override
    public boolean isCutting() {
        return ended;
    }
}
