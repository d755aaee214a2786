/*
 * Stand-in for the QQ SDK's IUiListener (com.tencent.tauth), written from this project's calls
 * (SharePDFDialog).
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
