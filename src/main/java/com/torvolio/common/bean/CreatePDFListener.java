/*
 * Callback base with empty methods, so callers override only the PDF-creation events they need.
 */
package com.torvolio.common.bean;

public class CreatePDFListener {
    public void onStart(){

    }
    public void onSuccess(String file){

    }
    public void onSuccess(String file,String pdfUrl){

    }
    public void onFail(String msg){

    }
}
