/*
 * Extends HttpResult so that a response code of 10003 calls App.get().kickOff() and counts as
 * handled. Every other code goes through the base class parsing.
 */
package com.torvolio.common.net;

import com.torvolio.common.component.App;
import com.ixlevia.network.baseserver.HttpResult;

public class ProtonHttpResult<T> extends HttpResult<T> {
    @Override
    public boolean parseOtherExceptionResult() {
        if (getCode() == 10003) {
            App.get().kickOff();
            return true;
        }
        return super.parseOtherExceptionResult();
    }
}
