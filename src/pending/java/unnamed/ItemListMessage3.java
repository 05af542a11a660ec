/*
 * Reads and writes a protobuf-nano message with one repeated message field, number 1, holding
 * ItemMessage entries. mergeFrom appends parsed entries to any existing array, and
 * computeSerializedSize and writeTo skip null elements.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage3 extends MessageNano {
	public ItemMessage[] items;

	public ItemListMessage3() {
		clear();
	}

	public ItemListMessage3 clear() {
		items = ItemMessage.emptyArray();
		// -1 marks the cached serialized size as unknown, so it is recomputed when next needed.
		cachedSize = -1;
		return this;
	}

	@Override
	public ItemListMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// Tag 10 is field 1 with the length-delimited wire type. Other tags are skipped, and
			// parsing stops if a skip fails.
			if (tag != 10) {
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			} else {
				// Counts how many field-1 tags follow in a row. For example, 2 existing items and
				// 3 new ones give a new array of 5: items 2 and 3 are each read followed by their
				// next tag, and item 4 is read without one, because the outer loop reads that next
				// tag.
				int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
				int i = 0;
				ItemMessage[] result = this.items;
				if (result == null) {
					i = 0;
				} else {
					i = result.length;
				}
				ItemMessage[] newArray = new ItemMessage[(i + arrayLength)];
				if (i != 0) {
					System.arraycopy(result, 0, newArray, 0, i);
				}
				while (i < newArray.length - 1) {
					newArray[i] = new ItemMessage();
					input.readMessage(newArray[i]);
					input.readTag();
					i++;
				}
				newArray[i] = new ItemMessage();
				input.readMessage(newArray[i]);
				this.items = newArray;
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		ItemMessage[] result = this.items;
		if (result != null && result.length > 0) {
			int i = 0;
			while (true) {
				ItemMessage[] itemMsgArr = this.items;
				if (i >= itemMsgArr.length) {
					break;
				}
				ItemMessage msg = itemMsgArr[i];
				if (msg != null) {
					// Each non-null entry adds its tag, length prefix and body size under field
					// number 1.
					size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
				}
				i++;
			}
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		ItemMessage[] result = this.items;
		if (result != null && result.length > 0) {
			int i = 0;
			while (true) {
				ItemMessage[] itemMsgArr = this.items;
				if (i >= itemMsgArr.length) {
					break;
				}
				ItemMessage msg = itemMsgArr[i];
				if (msg != null) {
					output.writeMessage(1, msg);
				}
				i++;
			}
		}
		super.writeTo(output);
	}
}
