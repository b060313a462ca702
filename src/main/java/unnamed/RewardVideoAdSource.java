/*
 * Adapts a Sigmob rewarded video ad to the ad core's source lifecycle, building on the bidding
 * adapter base class. onFinished creates the SDK listener, turns the extra info into a map, builds
 * the request from the placement id and user id, and starts loading, with the bid id when bidding
 * applies. The SDK then calls the anonymous listener, and each callback forwards to the shared
 * AdListener2 held in the base class or to the base class's failure hooks. showAd plays the cached
 * ad only once it is ready, and destroy releases it. The static helpers read logTag and listener
 * from an instance so the anonymous listener can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告
 */
public class RewardVideoAdSource extends AbstractSigmobBidAdapter {
  /**
   * SDK callback object built in onFinished. showAd attaches it again before playing so that load
   * and play events reach the same handlers.
   */
  private WindRewardVideoAdListener adListener;
  /**
   * SDK ad created in onFinished for one request. It is null before loading and after destroy, and
   * showAd and destroy both check for null before using it.
   */
  private WindRewardVideoAd rewardVideoAd;

  /**
   * Passes every argument straight to the base class and keeps no state of its own; nothing loads
   * until onFinished runs.
   */
  public RewardVideoAdSource(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem adConfig, AdListener2 adListener, AdSlotState3 adContainer, String logTag) {
    super(context, adRequest, adConfig, adListener, adContainer, logTag);
  }


  /**
   * Runs the base class teardown first, then destroys the SDK ad if one exists and clears the
   * field, so a later showAd finds null and plays nothing.
   */
  @Override
  public void destroy() {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    super.destroy();
    WindRewardVideoAd currentAd = this.rewardVideoAd;
    if (currentAd != null) {
      currentAd.destroy();
    }
    this.rewardVideoAd = null;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns no ad info object for this source type.
   */
  @Override
  public Object getAdInfo() throws Throwable {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Reports the source as valid without asking the SDK; the real readiness check happens in showAd
   * through isReady.
   */
  @Override
  public boolean isValid() {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Starts a load: builds the listener, then the request, then calls loadAd. The listener is set
   * before loadAd so that no early callback from the SDK is missed.
   */
  @Override
  public void onFinished() {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    //广告加载监听
    adListener = new WindRewardVideoAdListener() {
      // On load success, logs and tells the outer listener onAdLoaded, but only when a listener is
      // set, so a load without one is silently accepted.
      @Override
      public void onRewardAdLoadSuccess(String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        AppLogger2.info(RewardVideoAdSource.getTagForLoadSuccess(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null check and the call read the same listener field through two accessors.
        if (RewardVideoAdSource.getListenerForLoadSuccess(RewardVideoAdSource.this) != null) {
          RewardVideoAdSource.getListenerForLoaded(RewardVideoAdSource.this).onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // On load failure, builds a message from the error code and the error's text, then runs the
      // base class's pre-failure step before reporting the failure itself. With a null error the
      // message stays the initial decoded value.
      @Override
      public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (windAdError != null) {
          // The message is the numeric code, a separator and the error's toString joined together,
          // so it holds both the code and the full text.
          errorMessage = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
        }
        AppLogger2.info(RewardVideoAdSource.getTagForLoadError(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        // beforeLoadFailed runs before onLoadFailed. Keep that order so the base class prepares
        // its state before the failure is reported.
        finishLoading(RewardVideoAdSource.this);
        notifyLoadFailed(RewardVideoAdSource.this, errorMessage);
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      // Preload success is only logged; nothing is forwarded to the outer listener.
      @Override
      public void onRewardAdPreLoadSuccess(String s) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        AppLogger2.info(RewardVideoAdSource.getTagForPreLoadSuccess(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Preload failure is only logged and does not count as a load failure, so onLoadFailed is
      // not called here.
      @Override
      public void onRewardAdPreLoadFail(String s) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        AppLogger2.info(RewardVideoAdSource.getTagForPreLoadFail(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Maps the SDK's play start to onVideoStart on the outer listener, when a listener is set.
      @Override
      public void onRewardAdPlayStart(String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        AppLogger2.info(RewardVideoAdSource.getTagForPlayStart(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (RewardVideoAdSource.getListenerForPlayStartCheck(RewardVideoAdSource.this) != null) {
          RewardVideoAdSource.getListenerForPlayStart(RewardVideoAdSource.this).onVideoStart();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Maps the SDK's play end to onVideoComplete. The reward is reported on its own in
      // onRewardAdRewarded.
      @Override
      public void onRewardAdPlayEnd(String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        AppLogger2.info(RewardVideoAdSource.getTagForPlayEnd(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (RewardVideoAdSource.getListenerForPlayEndCheck(RewardVideoAdSource.this) != null) {
          RewardVideoAdSource.getListenerForPlayEnd(RewardVideoAdSource.this).onVideoComplete();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // On a play error, builds the same code-plus-text message as a load error. It first reports
      // it through the base class's onPlayFailed, then calls onAdShowFailed on the outer listener
      // if one is set.
      @Override
      public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (windAdError != null) {
          errorMessage = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
        }
        AppLogger2.info(RewardVideoAdSource.getTagForPlayError(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        notifyPlayFailed(RewardVideoAdSource.this, errorMessage);
        if (RewardVideoAdSource.getListenerForPlayErrorCheck(RewardVideoAdSource.this) != null) {
          RewardVideoAdSource.getListenerForPlayError(RewardVideoAdSource.this).onAdShowFailed();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      // On close, calls onAdClosing and then onAdClosed in that order, both only when a listener
      // is set. This is the one callback that does not log.
      @Override
      public void onRewardAdClosed(String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        if (RewardVideoAdSource.getListenerBeforeClose(RewardVideoAdSource.this) != null) {
          RewardVideoAdSource.getListenerForClose(RewardVideoAdSource.this).onAdClosing();
          RewardVideoAdSource.getListenerForClosed(RewardVideoAdSource.this).onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      // Grants a reward only when the SDK sends info and that info reports a reward; a null info
      // counts as no reward.
      @Override
      public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        // Example: a null windRewardInfo gives false, and so does an info whose isReward() is
        // false. Only a non-null info with isReward() true sets success.
        boolean success = windRewardInfo != null && windRewardInfo.isReward();
        AppLogger2.info(RewardVideoAdSource.getTagForReward(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
        // The outcome is logged either way, but onAdRewarded is called only on success and only
        // with a listener present.
        if (RewardVideoAdSource.getListenerForRewardCheck(RewardVideoAdSource.this) != null && success) {
          RewardVideoAdSource.getListenerForReward(RewardVideoAdSource.this).onAdRewarded();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }

      // Forwards a click to onAdClicked when a listener is set.
      @Override
      public void onRewardAdClicked(String placementId) {
        long wind_reward_current_time_ms2 = System.currentTimeMillis();
        //广告点击
        AppLogger2.info(RewardVideoAdSource.getTagForClick(RewardVideoAdSource.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (RewardVideoAdSource.getListenerForClickCheck(RewardVideoAdSource.this) != null) {
          RewardVideoAdSource.getListenerForClick(RewardVideoAdSource.this).onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms2;
        if (elapsed > 1717729139770L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    };

    //抽取自定义附加信息
    Map<String, Object> extrasMap = JSON.parseObject(String.valueOf(getExtraInfo()), new TypeReference<HashMap<String, Object>>() {
    });

    // Builds the request from the base class's placementId and user id plus the parsed extras map.
    WindRewardAdRequest request = new WindRewardAdRequest(placementId, getUserId(), extrasMap);
    // Each onFinished call makes a new SDK ad and replaces the old reference without destroying
    // it.
    rewardVideoAd = new WindRewardVideoAd(request);
    rewardVideoAd.setWindRewardVideoAdListener(adListener);

    // Loads with the bid token only when the source is bidding and bidId is non-empty; otherwise
    // it does a plain load. An empty or null bidId makes a bidding source fall back to loadAd().
    if(isBidding() && !TextUtils.isEmpty(bidId)){
      rewardVideoAd.loadAd(bidId);
    } else {
      rewardVideoAd.loadAd();
    }
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Plays the ad only when it exists and the SDK reports it ready. If it is not ready the call
   * returns quietly and reports no failure.
   */
  @Override
  public void showAd(Activity activity) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    //激励广告判断视频缓存是否完成。已完成时进行投放
    try {
      if (rewardVideoAd != null && rewardVideoAd.isReady()) {
        // Sets the listener on the ad again so that the callbacks reach this adapter's handlers
        // during playback.
        rewardVideoAd.setWindRewardVideoAdListener(adListener);
        HashMap<String, String> extra = new HashMap<>();
        // An empty map is passed, so no extra show options are given.
        rewardVideoAd.show(extra);
      }
    } catch (Exception e) {
      // Any exception from the ready check or from show is reported as a play failure using the
      // exception's message, which may be null.
      onPlayFailed(e.getMessage());
    }
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Declares this source as the rewarded video type.
   */
  @Override
  public AdSourceType getAdSourceType() {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdSourceType type = AdSourceType.REWARD_VIDEO;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return type;
  }

  /**
   * Win handling is left entirely to the base class.
   */
  @Override
  public void onWin(AdLoader loader) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    super.onWin(loader);
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Loss handling is left entirely to the base class.
   */
  @Override
  public void onLoss(AdLoader loader) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    super.onLoss(loader);
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Reads the instance's logTag for click logging; like every tag accessor here, it returns
   * whatever the field holds at call time.
   */
  public static String getTagForClick(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Returns the outer listener so the click callback can check it for null before using it.
   */
  public static AdListener2 getListenerForClickCheck(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Returns the same listener field again for the actual onAdClicked call.
   */
  public static AdListener2 getListenerForClick(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener for onAdClosed, read again after onAdClosing has run.
   */
  public static AdListener2 getListenerForClosed(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener for onAdClosing.
   */
  public static AdListener2 getListenerForClose(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener that the close callback checks for null before calling either close
   * method.
   */
  public static AdListener2 getListenerBeforeClose(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the tag for the reward log line.
   */
  public static String getTagForReward(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the listener checked before a reward is granted.
   */
  public static AdListener2 getListenerForRewardCheck(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener that receives onAdRewarded.
   */
  public static AdListener2 getListenerForReward(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the tag for the play error log line.
   */
  public static String getTagForPlayError(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the listener checked before onAdShowFailed.
   */
  public static AdListener2 getListenerForPlayErrorCheck(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener that receives onAdShowFailed.
   */
  public static AdListener2 getListenerForPlayError(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the tag for the play end log line.
   */
  public static String getTagForPlayEnd(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the listener checked before onVideoComplete.
   */
  public static AdListener2 getListenerForPlayEndCheck(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener that receives onVideoComplete.
   */
  public static AdListener2 getListenerForPlayEnd(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the tag for the play start log line.
   */
  public static String getTagForPlayStart(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the listener checked before onVideoStart.
   */
  public static AdListener2 getListenerForPlayStartCheck(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener that receives onVideoStart.
   */
  public static AdListener2 getListenerForPlayStart(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the tag for the preload failure log line.
   */
  public static String getTagForPreLoadFail(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the tag for the preload success log line.
   */
  public static String getTagForPreLoadSuccess(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the tag for the load error log line.
   */
  public static String getTagForLoadError(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Supplies the listener that receives onAdLoaded.
   */
  public static AdListener2 getListenerForLoaded(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the listener checked before onAdLoaded.
   */
  public static AdListener2 getListenerForLoadSuccess(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    AdListener2 listener = rewardVideoAdSource.listener;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the tag for the load success log line.
   */
  public static String getTagForLoadSuccess(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    String tag = rewardVideoAdSource.logTag;
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Passes the message to the base class's onPlayFailed; the play error callback uses it before
   * notifying the outer listener.
   */
  public static void notifyPlayFailed(RewardVideoAdSource rewardVideoAdSource, String set) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    rewardVideoAdSource.onPlayFailed(set);
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Passes the message to the base class's onLoadFailed; the load error callback calls it after
   * finishLoading.
   */
  public static void notifyLoadFailed(RewardVideoAdSource rewardVideoAdSource, String set) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    rewardVideoAdSource.onLoadFailed(set);
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Calls the base class's beforeLoadFailed. The load error callback runs it before
   * notifyLoadFailed, so moving it after that call would change the order the base class sees.
   */
  public static void finishLoading(RewardVideoAdSource rewardVideoAdSource) {
    long wind_reward_current_time_ms = System.currentTimeMillis();
    rewardVideoAdSource.beforeLoadFailed();
    long elapsed = System.currentTimeMillis() - wind_reward_current_time_ms;
    if (elapsed > 1717729139770L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
