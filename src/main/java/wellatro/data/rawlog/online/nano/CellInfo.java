/*
 * Protocol buffer nano message with three string fields: lac (field 1), cid (field 2) and type
 * (field 3). A field equal to the default set by clear(), or null, is left out of both the size
 * and the output, and mergeFrom lets a later occurrence of a field overwrite an earlier one.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CellInfo extends MessageNano {
   private static volatile CellInfo[] _emptyArray;
   public String cid;
   public String lac;
   public String type;

   public CellInfo() {
      this.clear();
   }

   public static CellInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new CellInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static CellInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new CellInfo()).mergeFrom(input);
   }

   public static CellInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CellInfo(), data);
   }

   public CellInfo clear() {
      this.lac = "";
      this.cid = "";
      this.type = "";
      // Minus one marks the cached size as stale, so the next getSerializedSize recomputes it.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if(!"".equals(this.lac)) {
         String lacValue = this.lac;
         if(lacValue != null) {
            // For example lac "12" costs one tag byte, one length byte and two data bytes, four in
            // all.
            size += CodedOutputByteBufferNano.computeStringSize(1, lacValue);
         }
      }

      if(!"".equals(this.cid)) {
         String cidValue = this.cid;
         if(cidValue != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, cidValue);
         }
      }

      if(!"".equals(this.type)) {
         String typeValue = this.type;
         if(typeValue != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, typeValue);
         }
      }

      return size;
   }

   public CellInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if(tag == 0) {
            return this;
         }

         // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type, (field <<
         // 3) | 2.
         if(tag != 10) {
            if(tag != 18) {
               if(tag != 26) {
                  // Unrecognised fields are skipped so messages carrying extra fields still parse.
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.type = input.readString();
               }
            } else {
               this.cid = input.readString();
            }
         } else {
            this.lac = input.readString();
         }
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, which differs from declaration order.
      if(!"".equals(this.lac)) {
         String lacValue = this.lac;
         if(lacValue != null) {
            output.writeString(1, lacValue);
         }
      }

      if(!"".equals(this.cid)) {
         String cidValue = this.cid;
         if(cidValue != null) {
            output.writeString(2, cidValue);
         }
      }

      if(!"".equals(this.type)) {
         String typeValue = this.type;
         if(typeValue != null) {
            output.writeString(3, typeValue);
         }
      }

      super.writeTo(output);
   }
}
