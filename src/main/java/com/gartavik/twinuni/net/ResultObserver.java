/*
 * Unwraps an ApiResponse for RxJava subscribers: code 0 hands the data to onSuccess, any other
 * code goes to onCodeError, and failures end in onFailure. Subclasses supply onSuccess and
 * onFailure, and may override onSubscribe, as the presenters do to keep the Disposable, or
 * onCodeError.
 */
package com.gartavik.twinuni.net;

import com.gartavik.base.base.ActivityStackManager;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.activity.MainActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import response.ApiResponse;

public abstract class ResultObserver<T> implements Observer<ApiResponse<T>> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull ApiResponse<T> apiResponse) {
        // Exceptions thrown by onSuccess or onCodeError are caught here and passed to onError, and
        // so to onFailure.
        try {
            if (apiResponse.getCode() == 0) {
                onSuccess(apiResponse.getData());
            } else {
                onCodeError(apiResponse);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * By default only code 1001 is acted on: it opens MainActivity and finishes every other
     * activity, and it does nothing when there is no top activity. All other codes are ignored
     * here, and overrides that call super, like the one in CreatePhotoPresenter, keep this.
     */
    protected void onCodeError(ApiResponse<T> apiResponse) throws Exception {
        // 1001：回到主页面
        if (apiResponse.getCode() == 1001) {
            if (ActivityStackManager.getInstance().getTopActivity() == null) {
                return;
            }
            // The start uses the top activity as its context, so it runs before the other
            // activities are finished.
            ActivityJumpUtils.startActivity(ActivityStackManager.getInstance().getTopActivity(),
                    MainActivity.class);
            ActivityStackManager.getInstance().finishAllActivitiesExcept(MainActivity.class);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Exceptions from onFailure are printed and swallowed so they do not escape back into the
        // stream.
        try {
            onFailure(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T data) throws Exception;

    protected abstract void onFailure(Throwable e) throws Exception;
}
