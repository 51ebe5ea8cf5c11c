package com.google.protobuf.jpush;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Stand-in for the coded output stream of the protobuf runtime bundled in the JPush SDK, which
 * can't be had here: it hands on to protobuf-javalite's CodedOutputStream.
 */
public class e {
    private final CodedOutputStream out;

    public e(CodedOutputStream out) {
        this.out = out;
    }

    /** Writes message as a length-delimited field with the given field number. */
    public void a(int field, h message) throws IOException {
        out.writeTag(field, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.c());
        message.a(this);
    }

    /** The encoded size of a(field, message): tag, length and the message itself. */
    public static int b(int field, h message) {
        int size = message.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
