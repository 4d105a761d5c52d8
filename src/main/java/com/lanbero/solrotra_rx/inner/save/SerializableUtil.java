/*
 * Converts objects to byte arrays and back with standard Java serialization, and load reads
 * exactly the format that save writes. The object passed to save must be Serializable, or
 * writeObject throws.
 */
package com.lanbero.solrotra_rx.inner.save;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializableUtil {
    public static byte[] save(Object data) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(data);
        // Closing the object stream flushes its buffered bytes into baos, which is why toByteArray
        // is called only after it.
        oos.close();
        baos.close();
        return baos.toByteArray();
    }

    /**
     * 把字节数组反序列化为对象
     */
    public static Object load(byte[] saveData) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(saveData);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object data = ois.readObject();
        ois.close();
        bais.close();
        return data;
    }
}
