/*
 * Plain holder filled from a MessageBatch, where custom drops the batch key. reset clears text,
 * type, index and count but keeps mode.
 */
package unnamed;

public class ShareParams {
	public int type;
	public String text;
	public int index;
	public int count;
	public int mode;

	public ShareParams(MessageBatch batch, boolean custom) {
		type = batch.position;
		text = custom ? "" : batch.key;
		mode = batch.pageIndex;
		index = batch.pageSize;
		count = batch.totalCount;
	}

	public void reset() {
		text = "";
		type = 0;
		index = 0;
		count = 0;
	}

	public void clearText() {
		text = "";
	}
}
