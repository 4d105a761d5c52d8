/*
 * Checks HTTP responses in an RxJava chain and never returns false. Status 200 passes, and any
 * other status throws, so the stream ends with an error instead of dropping the item. A 401 maps
 * to a fixed re-login message, while other statuses take their message from the JSON error body.
 */
package com.lanbero.solrotra_rx.inner.rx;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.okhttp.bean.SolrotraFailBean;

import io.reactivex.functions.Predicate;

public class ErrorPredicate implements Predicate<MyResponse> {

    @Override
    public boolean test(MyResponse response) throws Exception {
        // Only exactly 200 passes. Other 2xx codes, such as 204, go through the error branch.
        if(response.code()==200){
            return true;
        }else{
            String bodyResult = response.body();
            int code = response.code();

            switch (code){
                case 401:
                    // A 401 ignores the body and uses this fixed message with code 401.
                    throw new SolrotraException(new SolrotraErrorMsg(code,"账号验证过期或无效，请重新登录"),new Exception());
                default:
                    SolrotraFailBean solrotraFailBean = null;

                    try {
                        // Other statuses take the message from the JSON body. A body that can't be
                        // parsed surfaces as SolrotraAnalysisException instead.
                        solrotraFailBean = new SolrotraFailBean(bodyResult);
                        // The catch below does not match SolrotraException, so this exception
                        // propagates to the stream unchanged.
                        throw new SolrotraException(new SolrotraErrorMsg(code,solrotraFailBean.getMessage()),new Exception());
                    } catch (SolrotraAnalysisException e) {
                        throw e;
                    }
            }
        }
    }
}
