/*
 * Turns an object into bytes with Java serialization and back. Every object in the graph must
 * implement Serializable or save throws NotSerializableException, and load returns a plain Object
 * for the caller to cast.
 */
package com.lanbero.operator.common.save;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializableUtil {
    public static byte[] save(Object object) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        out.writeObject(object);
        // Closing the object stream flushes its buffered data into bos before the bytes are taken;
        // a ByteArrayOutputStream still returns its contents after close.
        out.close();
        bos.close();
        byte[] objectString = bos.toByteArray();
        return objectString;
    }

    public static Object load(byte[] objectBytes) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bis = new ByteArrayInputStream(objectBytes);
        ObjectInputStream in = new ObjectInputStream(bis);
        // Throws ClassNotFoundException when the stored class cannot be found by this app.
        Object o = in.readObject();
        in.close();
        bis.close();
        return o;
    }
}
