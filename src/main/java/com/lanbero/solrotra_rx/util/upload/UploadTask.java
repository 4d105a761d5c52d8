/*
 * Sends file content as JSON to a fixed transcoding endpoint and emits an UploadItem that names
 * the stored file. excute posts the content, path and extension, and drops error responses. It
 * then builds the item from the path and extension, and UploadItem adds its resource prefix.
 */
package com.lanbero.solrotra_rx.util.upload;

import com.lanbero.solrotra_rx.inner.okhttp.OkHttpHelper;
import com.lanbero.solrotra_rx.inner.okhttp.RequestBuilder;
import com.lanbero.solrotra_rx.inner.rx.ErrorPredicate;
import com.lanbero.solrotra_rx.inner.rx.MyResponse;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UploadTask extends BaseTask {
    public UploadTask(UploadType taskType) {
        super(taskType);
    }

    public Observable<UploadItem> excute(String content, String path, String extension) {
        JSONObject parent = new JSONObject();
        parent.put("content", content);
        // The extension is sent under the key "name".
        parent.put("name", extension);
        parent.put("path", path);
        // The target is the fixed route appended to host(...), not a path taken from the
        // UploadType.
        return OkHttpHelper.getInstance().post(RequestBuilder.postJson(host("https://upload.example") + "/solrotraProgramCollection/baseToPicController/transcodingAndSave", parent.toJSONString()))
                .filter(new ErrorPredicate())
                .map(new Function<MyResponse, UploadItem>() {
                    @Override
                    public UploadItem apply(MyResponse response) throws Exception {
                        // The path and the extension are joined with nothing between them. For
                        // example, "/a/b" and ".jpg" give "/resources/basePic/solrotraApp/a/b.jpg".
                        return new UploadItem(path + extension);
                    }
                });
    }
}
