/*
 * Retrofit service with one GET request to test/hidden, returned as an RxJava Observable.
 */
package com.torvolio.common.net;

import com.torvolio.common.bean.CommonBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CommonService {
    @GET("test/hidden")
    Observable<ProtonHttpResult<CommonBean>> isHideServiceModule();
}
