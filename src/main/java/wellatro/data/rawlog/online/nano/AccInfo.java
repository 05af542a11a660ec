/*
 * Protocol buffer nano message holding two int32 fields, enable (field 1) and suc (field 2), and a
 * repeated string field service (field 3). computeSerializedSize and writeTo both skip zero ints
 * and null service entries, so the computed size matches the bytes written; mergeFrom reads tags
 * until end of input and appends to service rather than replacing it.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AccInfo extends MessageNano {
   /**
    * Created lazily with double-checked locking on the shared nano lock; volatile makes the
    * published array visible to other threads.
    */
   private static volatile AccInfo[] _emptyArray;
   public int enable;
   public String[] service;
   public int suc;

   public AccInfo() {
      this.clear();
   }

   public static AccInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new AccInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static AccInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new AccInfo()).mergeFrom(input);
   }

   public static AccInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AccInfo(), data);
   }

   public AccInfo clear() {
      this.enable = 0;
      this.suc = 0;
      this.service = WireFormatNano.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.enable;
      if(value != 0) {
         // A field at its zero default adds nothing; for example enable = 1 costs one tag byte
         // plus one varint byte, two in all.
         size += CodedOutputByteBufferNano.computeInt32Size(1, value);
      }

      value = this.suc;
      if(value != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(2, value);
      }

      int total = size;
      if(this.service != null) {
         if(this.service.length > 0) {
            int dataSize = 0;
            int count = 0;

            for(int i = 0; i < this.service.length; ++i) {
               String element = this.service[i];
               if(element != null) {
                  ++count;
                  // For example service {"ab", null} gives count 1 and dataSize 3 (one length byte
                  // plus two), so the field adds 4 bytes.
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
               }
            }

            // each repeated element carries a one-byte tag
            total = size + dataSize + count * 1;
         }
      }

      return total;
   }

   public AccInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if(tag == 0) {
            return this;
         }

         // Tags are field number shifted left three bits plus wire type: 8 and 16 are varints for
         // fields 1 and 2, 26 is length-delimited field 3.
         if(tag != 8) {
            if(tag != 16) {
               if(tag != 26) {
                  // Unknown fields are skipped; parsing stops and returns what was read when the
                  // skip returns false.
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // Counts the run of consecutive tag-26 entries starting here, so the array grows
                  // once per run and new strings go after existing ones.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  String[] oldService = this.service;
                  int i;
                  if(oldService == null) {
                     i = 0;
                  } else {
                     i = oldService.length;
                  }

                  String[] newService = new String[arrayLength + i];
                  if(i != 0) {
                     System.arraycopy(oldService, 0, newService, 0, i);
                  }

                  while(true) {
                     // Each string but the last is followed by reading the next tag 26 of the run;
                     // the last leaves the following tag for the outer loop. For example one old
                     // entry and a run of two give length 3, filled at indexes 1 and 2.
                     if(i >= newService.length - 1) {
                        newService[i] = input.readString();
                        this.service = newService;
                        break;
                     }

                     newService[i] = input.readString();
                     input.readTag();
                     ++i;
                  }
               }
            } else {
               this.suc = input.readInt32();
            }
         } else {
            this.enable = input.readInt32();
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      int value = this.enable;
      if(value != 0) {
         output.writeInt32(1, value);
      }

      value = this.suc;
      if(value != 0) {
         output.writeInt32(2, value);
      }

      if(this.service != null && this.service.length > 0) {
         int i = 0;

         while(true) {
            String[] services = this.service;
            if(i >= services.length) {
               break;
            }

            String element = services[i];
            if(element != null) {
               output.writeString(3, element);
            }

            ++i;
         }
      }

      super.writeTo(output);
   }
}
