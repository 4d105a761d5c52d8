/*
 * Supplies map tiles from PNG files stored under the offline imagery root directory. For a
 * requested x, y and zoom, readTileImage searches the directory tree depth-first for a file whose
 * path ends in /zoom/x/y.png and reads it whole into a byte array. getTile wraps those bytes in a
 * 256 by 256 Tile, or returns null when no file matches or the read fails.
 */
package com.lanbero.operator.center.offlinepolygon;

import com.lanbero.operator.common.FilePathManager;
import com.lanbero.operator.common.MyApplication;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OfflinePolygonTileProvider implements TileProvider {
    /**
     * 瓦片的宽和高
     */
    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;
    // 缓冲器大小
    public static final int BUFFER_SIZE = 16384;

    @Override
    public Tile getTile(int x, int y, int zoom) {
        byte[] tileImage = readTileImage(x,y,zoom);
        if(tileImage!=null){
            return Tile.obtain(getTileWidth(),getTileHeight(),tileImage);
        }else{
            return null;
        }
    }
    private File findPng(int x,int y,int z) {
        String rootPath = FilePathManager.getOfflinePolygonRootpath(MyApplication.getInstance().getApplicationContext());
        return findPngInDir(x,y,z,new File(rootPath));
    }
    private File findPngInDir(final int x,final int y,final int z,File file) {
        try {
            FileFilter filter = new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    String name = z+File.separator+x+File.separator+y+".png";
                    if (pathname.getAbsolutePath().endsWith(name)){
                        return true;
                    }else {
                        return false;
                    }
                }
            };
            // listFiles gives null for a path that is not a readable directory; the loop then
            // throws, the catch returns null, and a parent call moves on to its next entry.
            File[] files = file.listFiles();
            for (File f: files) {
                if (f.isFile()){
                    // Example: x=3, y=5, z=10 gives /10/3/5.png, so root/pkg/10/3/5.png matches,
                    // while the leading separator keeps root/pkg/110/3/5.png from matching.
                    String name = File.separator+z+File.separator+x+File.separator+y+".png";
                    if (f.getAbsolutePath().endsWith(name)){
                        return f;
                    }
                }else {
                    // Subdirectories are searched in listFiles order and the first match wins, so
                    // if several packages hold the same tile, the one listed first is used.
                    File fr = findPngInDir(x,y,z,f);
                    if (fr!=null){
                        return fr;
                    }
                }
            }
        }catch (Exception e){
        }
        return null;
    }
    private byte[] readTileImage(int x, int y, int zoom) {
        try{
            String rootPath = FilePathManager.getOfflinePolygonRootpath(MyApplication.getInstance().getApplicationContext());
            File file = findPngInDir(x,y,zoom,new File(rootPath));
            if (file!=null&&file.exists()) {
                InputStream buffIn = null;
                ByteArrayOutputStream bos = null;
                try {
                    bos = new ByteArrayOutputStream();
                    buffIn = new FileInputStream(file);

                    int bytes = 0;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    // Copies in chunks of up to BUFFER_SIZE bytes until read returns -1 at end of
                    // file; the whole image ends up in memory.
                    while ((bytes = buffIn.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        bos.write(buffer, 0, bytes);
                    }
                    bos.flush();
                    byte[] data = bos.toByteArray();
                    return data;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }finally {
                    if (buffIn != null) {
                        try {
                            buffIn.close();
                        } catch (Exception e) {
                        }
                    }
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (Exception e) {
                        }
                    }
                }
                return null;
            } else {
                return null;
            }
        }catch (Throwable e){
            // Any other Throwable, such as one from the root path lookup, is rethrown unchanged;
            // the throw keyword only satisfies the compiler, since sneakyThrow itself throws and
            // never returns.
            throw sneakyThrow(e);
        }
    }
    @Override
    public int getTileHeight() {
        return TILE_HEIGHT;
    }

    @Override
    public int getTileWidth() {
        return TILE_WIDTH;
    }

    // 原样重新抛出任意异常，无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
