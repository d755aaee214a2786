/*
 * Singleton around the Alibaba Cloud OSS SDK that keeps one OSSClient per endpoint host and uses
 * them to upload, append, download and sign object URLs. init must run before getInstance, and
 * getInstance queues creation of the default endpoint's client; setEndPoints queues clients for
 * other hosts. Clients are built on a single background thread into a shared synchronized map, and
 * getOSSClient looks them up by host, throwing if one is not there yet. Credentials are read from
 * the static token whenever the SDK asks for them. SDK results are posted to the main thread
 * through mainHandler.
 */
package com.ixlevia.baseapp.manager.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * desc   : 阿里云OSS管理类
 */

public class OSSManager {

  /**
   * Holds only the application context, so no Activity is kept alive by this static field.
   */
  private static Context mContext;
  private Handler mainHandler;
  /**
   * Keyed by endpoint host without the scheme, e.g. "oss-cn-hangzhou.aliyuncs.com". It is written
   * on the executor thread and read on caller threads, hence the synchronized wrapper.
   */
  private static Map<String, OSSClient> ossClientMap =
      Collections.synchronizedMap(new HashMap<String, OSSClient>());
  private static OSSManager mInstance;
  private String endPoint= "https://oss-cn-hangzhou.aliyuncs.com";
  /**
   * The SDK calls this when it needs credentials, so it reads the static token at that moment and
   * a later setAliyunToken affects later requests.
   */
  private OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
    @Override
    public OSSFederationToken getFederationToken() {
      // With no token set, null goes back to the SDK instead of credentials.
      if (token == null) {
       return null;
      }
      // 得到一个token的类: OSSFederationToken
      return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(),
          token.getSecurityToken(),token.getExpiration());
    }
  };

  /**
   * Shared across all instances. It also switches getSaveUrl and getRealUrl between rewriting a
   * URL and returning it unchanged.
   */
  private static AliyunToken token;

  private OSSManager() {
    // Field initializers, including the executor declared further down, run before this body, so
    // initOSS can use the executor here.
    mainHandler = new Handler(Looper.getMainLooper());
    initOSS(endPoint);
  }

  /**
   * A null context is ignored, which leaves getInstance throwing.
   */
  public static void init(Context context) {
    if (context == null) {
      return;
    }
    mContext = context.getApplicationContext();
  }

  /**
   * Lazily creates the instance on first call. The default endpoint's client is only queued at
   * that point, so an immediate getOSSClient can still throw.
   */
  public static OSSManager getInstance() {
    if (mContext == null) {
      throw new IllegalStateException("You should initialize OSSManager before using,"
          + "You can initialize in your Application class");
    }
    if (mInstance == null) {
      mInstance = new OSSManager();
    }
    return mInstance;
  }

  /**
   * @description 异步上传文件
   *
   * @param filePath 文件本地地址
   * @param bucketName 阿里云bucket的名称
   * @param bucketKey 阿里云bucket的key值
   * @param callback 回调(主线程)
   */
  public void upLoad(final String filePath,
      final String bucketName, final String bucketKey, final OSSCallback callback) {
    upLoad(filePath,endPoint, bucketName, bucketKey, callback);
  }

  public void upLoad(String filePath, String endPoint,
      final String bucketName, final String bucketKey, final OSSCallback callback) {
    System.currentTimeMillis();
    // getOSSClient throws IllegalArgumentException for an unregistered endpoint, which propagates
    // to the caller before any callback is used.
    final OSSClient client = getOSSClient(endPoint);
    if (!checkOSS(client, callback))
      return;
    //创建上传请求对象
    PutObjectRequest put = new PutObjectRequest(bucketName, bucketKey, filePath);
    // 进度
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
        if (callback == null) return;
        // The SDK reports progress on its own thread, so each update is reposted to the main
        // thread.
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            callback.onProgress(currentSize, totalSize);
          }
        });
      }
    });

    // The task is enqueued and returned immediately. The success path then signs a URL valid for
    // 60*60*24 = 86400 seconds (one day) and passes that URL, not the raw object path, to
    // onSuccess.
    OSSAsyncTask<PutObjectResult> task = client.asyncPutObject(put,
        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            if (callback == null) return;
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                try {
                  String url = client.presignConstrainedObjectURL(bucketName,
                      bucketKey, 60 * 60 * 24);
                  callback.onSuccess(url);
                } catch (ClientException e) {
                  e.printStackTrace();
                  callback.onFail(e, null);
                }
              }
            });
          }

          @Override
          public void onFailure(PutObjectRequest request, final ClientException clientExcepion,
              final ServiceException serviceException) {
            if (callback == null) return;
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                callback.onFail(clientExcepion, serviceException);
              }
            });
          }
        });
        // onStart runs on the calling thread right after enqueuing and receives the task handle.
        // It is skipped when callback is null.
        if (callback != null) {
          callback.onStart(task);
        }
  }

  public String upLoadSync(final String filePath,
      final String bucketName, final String bucketKey) {
    return upLoadSync(filePath,endPoint,bucketName,bucketKey);
  }

  /**
   * Blocks the calling thread during the upload. Any exception from putObject or signing yields
   * "", but a missing client throws from getOSSClient outside the try.
   */
  public String upLoadSync(String filePath, String endPoint,
      final String bucketName, final String bucketKey) {
    final OSSClient client = getOSSClient(endPoint);
    //创建上传请求对象
    PutObjectRequest put = new PutObjectRequest(bucketName, bucketKey, filePath);
    try {
      client.putObject(put);
      //保存的url
     return client.presignConstrainedObjectURL(bucketName, bucketKey, 60 * 60 * 24);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * @description 追加流文件 (不分片)
   *
   * @param objectKey url中objectKey值
   * @param ecgData 心电数据
   * @param position 追加位置
   * @param callback 上传结果
   */
  public void appendUploadFile(String endPoint, final String bucketName,final String objectKey,
      byte[] ecgData,long position,final OSSCallback callback) {
    System.currentTimeMillis();
    // Unlike upLoad, there is no checkOSS step and no onStart. The task handle is discarded.
    final OSSClient ossClient = getOSSClient(endPoint);

    AppendObjectRequest append = new AppendObjectRequest(bucketName, objectKey, ecgData);
    // The position is passed through unchanged as the append offset for the object.
    append.setPosition(position);
    ossClient.asyncAppendObject(append,
        new OSSCompletedCallback <AppendObjectRequest, AppendObjectResult>() {
      @Override
      public void onSuccess(AppendObjectRequest request, AppendObjectResult result) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            try {
              String url = ossClient.presignConstrainedObjectURL(bucketName,
                  objectKey, 60 * 60 * 24);
              callback.onSuccess(url);
            } catch (ClientException e) {
              e.printStackTrace();
              callback.onFail(e, null);
            }
          }
        });
      }

      @Override
      public void onFailure(AppendObjectRequest request, final ClientException clientException,
          final ServiceException serviceException) {
        // 请求异常
        if (serviceException != null) {
          // Only the service error code is logged here. Both exceptions still reach onFail.
          Logger.w("ServiceException:", serviceException.getErrorCode());
        }
        if (callback == null) return;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            callback.onFail(clientException, serviceException);
          }
        });
      }
    });
  }

  public void download(String url, OSSCallback callback) {
    download(url, 0,callback);
  }
  /**
   * @description 下载文件 (无缓存)
   *
   * @param url 下载链接
   */
  public void download(String url,final int range, final OSSCallback callback) {
    // The endpoint for the client comes from the URL itself (index 2), not from the default
    // endPoint.
    String[] bucketInfo = getBucketAndKeyByUrl(url);
    if (bucketInfo == null) {
      if (callback != null) {
        // This failure is reported synchronously on the calling thread with both exceptions null.
        callback.onFail(null, null);
      }
      return;
    }
    final OSSClient ossClient = getOSSClient(bucketInfo[2]);
    if (!checkOSS(ossClient, callback))
      return;
    GetObjectRequest get = new GetObjectRequest(bucketInfo[0], bucketInfo[1]);
    // A range of 0 means the whole object. Any other value requests a Range starting at byte 0
    // with that value as the end.
    if (range != 0) {
      // 设置下载范围
      get.setRange(new Range(0, range));
    }
    OSSAsyncTask<GetObjectResult> task = ossClient.asyncGetObject(get,
        new OSSCompletedCallback<GetObjectRequest,GetObjectResult>() {

      @Override
      public void onSuccess(GetObjectRequest request, GetObjectResult result) {
        // This runs on the SDK callback thread, so the stream is read fully here before posting.
        // Every byte is boxed into the list.
        InputStream inputStream = result.getObjectContent();
        byte[] buffer = new byte[1024];
        int len;
        final List<Byte> data = new ArrayList<>();

        try {
          while ((len = inputStream.read(buffer)) != -1) {
            for (int i = 0; i < len; i++) {
              data.add(buffer[i]);
            }
          }
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (callback != null) {
                callback.onDownloadSuccess(data);
              }
            }
          });

        } catch (IOException e) {
          e.printStackTrace();
          final ClientException clientException = new ClientException(e.getMessage(), e);
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (callback != null) {
                callback.onFail(clientException, null);
              }
            }
          });
        } finally {
          try {
            // The stream is closed whether reading finished or threw.
            inputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(GetObjectRequest request, final ClientException clientExcepion,
          final ServiceException serviceException) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            callback.onFail(clientExcepion, serviceException);
          }
        });
      }
    });

    if (callback != null) {
      callback.onStart(task);
    }
  }

  /**
   * @description 通过Url地址获取存放的空间，key，endPoint
   * @param url 地址
   */
  public String[] getBucketAndKeyByUrl(String url) {
    try {
      // Non-http strings return null. A null url throws NullPointerException, which the catch
      // turns into null as well.
      if (!url.startsWith("http")) return null;
      url = getSaveUrl(url);
      String prefix = "//";
      String endFix = ".";
      String[] privates = new String[3];

      int schemeFormIndex = url.indexOf(prefix) + prefix.length();
      // The first "." anywhere in the URL ends the bucket name, so the host must have the form
      // bucket.endpoint.
      int nameEndIndex = url.indexOf(endFix);
      privates[0] = url.substring(schemeFormIndex,nameEndIndex);

      int keyFormIndex = url.indexOf("/", schemeFormIndex) + 1;
      int keyEndIndex = url.length();
      privates[1] = url.substring(keyFormIndex,keyEndIndex);

      // This skips the bucket and its dot, leaving the host text up to the first "/" after the
      // scheme.
      int endpointFormIndex = schemeFormIndex + privates[0].length() + 1;
      int endpointEndInex = url.indexOf("/", schemeFormIndex);
      privates[2] = url.substring(endpointFormIndex,endpointEndInex);
      return privates;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * @description 检查OSSClient是否初始化
   */
  private boolean checkOSS(OSSClient client, OSSCallback callback) {
    // getOSSClient throws instead of returning null, so the callers that reach this always hold a
    // client.
    if (client == null) {
      callback.onFail(null, null);
      return false;
    }
    return true;
  }

  public static AliyunToken getAliyunToken() {
    return token;
  }

  public static void setAliyunToken(AliyunToken aliyunToke) {
    token= aliyunToke;
  }

  /**
   * A single thread runs initOSS tasks one at a time, so the containsKey check and the put for one
   * host cannot interleave.
   */
  private ExecutorService excutorService = Executors.newSingleThreadExecutor();
  private void initOSS(final String endPoint) {
    excutorService.execute(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(endPoint)) return;
        String key = endPoint;
        // The map key drops the scheme, while the client itself is built with the full endPoint
        // string.
        if (key.startsWith("http")) {
          key = endPoint.substring(endPoint.indexOf("//") + 2);
        }
        // Registering the same host twice keeps the first client.
        if (ossClientMap.containsKey(key)) {
          return;
        }
        Logger.w("OSSClient sdk init");
        OSSClient ossClient = new OSSClient(mContext, endPoint, credentialProvider);
        ossClientMap.put(key, ossClient);
      }
    });
  }

  /**
   * description: 提前设置地址，以防阿里云存在多个endPoint
   */

  public OSSManager setEndPoints(String[] endPoints) {
    // Null or empty input is ignored. Registration is asynchronous, so clients may not exist yet
    // when this returns.
    if (endPoints == null || endPoints.length == 0) return this;
    for (String endPoint : endPoints) {
      initOSS(endPoint);
    }
    return this;
  }

  /**
   * description: 本地保存的地址,去除规则化的后缀名
   */
  public String getSaveUrl(String url) {
    if (TextUtils.isEmpty(url)) return null;
    // Without a token, the URL is returned as is, query string included.
    if (token == null) return url;
    try {
        if (url.contains("?")) {
          url = url.substring(0,url.indexOf("?"));
        }
    } catch (Exception e) {
      e.printStackTrace();
      return url;
    }
    Logger.w("url = " + url);
    return url;
  }

  /**
   * description: 根据存的后缀前缀获取真实阿里
   * 云地址
   */
  public String getRealUrl(String url) {
    // Strings shorter than the default endpoint text, or the literal "null", give null.
    if (TextUtils.isEmpty(url) || url.equals("null") || url.length() < endPoint.length()) return null;
    if (token == null) return url;
    try {
      String[] privates = getBucketAndKeyByUrl(url);
      if (privates == null) return url;
      try {
        // Signs a GET URL valid for 60*30 = 1800 seconds. A signing ClientException returns "",
        // while other errors, such as an unregistered endpoint, return the original url.
        url = getOSSClient(privates[2]).presignConstrainedObjectURL(privates[0],
            privates[1], 60 * 30);
      } catch (ClientException e) {
        e.printStackTrace();
        return "";
      }
    } catch (Exception e) {
      e.printStackTrace();
      return url;
    }
    Logger.w("url = " + url);
    return url;
  }

  public String getImageUrlBySize(String originUrl,int reqWidth,int reqHeight) {
    if (TextUtils.isEmpty(originUrl)) return "";
    // The requested sizes are converted with dip2px before going into the OSS image-process
    // parameter.
    String size = "image/resize,w_"+ DensityUtils.dip2px(reqWidth) +
        ",h_"+DensityUtils.dip2px(reqHeight)+",limit_0";

    // A signed request valid for 3600 seconds is built with the resize process attached, so the
    // signed URL returns the resized image. A failure to parse or sign gives "".
    String[] privates= getInstance().getBucketAndKeyByUrl(
        getInstance().getSaveUrl(originUrl));
    if (privates == null) return "";
    //过期时间为一小时后
    GeneratePresignedUrlRequest
        request = new GeneratePresignedUrlRequest(privates[0],privates[1],
        60 * 60, HttpMethod.GET);

    //对图片进行缩放操作
    request.setProcess(size);

    try {
      return getOSSClient(privates[2]).presignConstrainedObjectURL(request);
    } catch (ClientException e) {
      e.printStackTrace();
    }
    return "";

  }

  private OSSClient getOSSClient(String endPoint) {

    if (!TextUtils.isEmpty(endPoint) && endPoint.startsWith("http")) {
      endPoint = endPoint.substring(endPoint.indexOf("//") + 2);
    }

    OSSClient ossClient = ossClientMap.get(endPoint);
    if (ossClient == null) {
      // This also happens when the client for this host is still queued on the executor.
      throw new IllegalArgumentException("you should init endPoint("+endPoint+") before using");
    }
    return ossClient;
  }

}
