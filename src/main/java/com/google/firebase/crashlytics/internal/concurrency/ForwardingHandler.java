/*
 * Single adapter that implements many callback interfaces. When any callback method fires, it
 * casts the stored target to the type that method expects and passes it, with the callback's
 * arguments, to a static handler. Which interface a caller registers it through decides which
 * method runs. Only then(Task), onMessage and reply read kind, because several handlers share
 * those signatures; every other method ignores it. Both fields are final, so target and kind stay
 * fixed for the life of the instance.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import android.view.MenuItem;
import android.view.View;
import android.webkit.JsPromptResult;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.rendania.module_main.ui.activity.MainTabActivity;
import com.rendania.module_mine.MineUseCase;
import com.rendania.module_mine.ui.fragment.BottomRechargeFragment;
import com.rendania.module_mine.ui.fragment.MineFragment;
import com.rendania.upup.comm.dialog.ChangeLanguageBottomDialog;

import io.flutter.embedding.android.KeyChannelResponder;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;
import io.flutter.plugins.webviewflutter.InstanceManager;
import io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl;
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;

import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared listener that forwards each callback to the target's handler; kind selects the handler where one interface has several.
 */
public final class ForwardingHandler implements Continuation, SuccessContinuation, Transformer, NavigationBarView.OnItemSelectedListener,
        UpCompletionHandler, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, KeyboardUtils.OnSoftInputChangedListener,
        KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler,
        GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply, InstanceManager.FinalizationListener, GeneratedAndroidWebView.InstanceManagerHostApi, OnCompleteListener {

    /**
     * Object handed to every handler. Each method casts it to its own expected type, so a target
     * of the wrong type fails with ClassCastException only when that callback fires, not at
     * construction.
     */
    public final Object target;

    /**
     * Chooses among handlers in the three methods that switch on it. In each of those switches,
     * any value not listed falls to the default branch.
     */
    public final int kind;

    /**
     * SuccessContinuation callback: the target is taken as a fetch response and the successful
     * result as a config container, and the handler's Task is returned as the next step; kind is
     * not consulted.
     */
    @Override
    public Task then(Object config) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) config);
    }

    /**
     * Kind 0 treats the target as a SuccessContinuation and forwards to the worker handler. Any
     * other kind treats the target as a Task and forwards to the remote config handler. Checked
     * exceptions from either handler propagate to the caller.
     */
    @Override
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        switch (kind) {
            case 0:
                return CrashlyticsWorker.e((SuccessContinuation) target, task);
            default:
                return FirebaseRemoteConfig.d((Task) target, task);
        }
    }

    /**
     * No checks are made: a null target or any kind is accepted, and problems show up only when a
     * callback casts target.
     */
    public ForwardingHandler(Object o, int i) {
        kind = i;
        target = o;
    }


    /**
     * Transformer callback: the handler's result for the logger target and the given session event
     * becomes the transformed value.
     */
    @Override
    public Object apply(Object event) {
        return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) event);
    }


    /**
     * Clear callback from the instance-manager host API; the target must be the plugin.
     */
    @Override
    public void clear() {
        WebViewFlutterPlugin.a((WebViewFlutterPlugin) target);
    }


    /**
     * Upload-completion callback: the key, response info and response JSON are passed unchanged,
     * with the use-case target, to its completion handler.
     */
    @Override
    public void complete(String str, ResponseInfo responseInfo, JSONObject jSONObject) {
        MineUseCase.onQiNiuUploadComplete((MineUseCase) target, str, responseInfo, jSONObject);
    }


    /**
     * Item-click callback: the adapter, clicked view and position go unchanged to the fragment's
     * handler.
     */
    @Override
    public void onClick(BaseQuickAdapter adapter, View view, int position) {
        BottomRechargeFragment.onRechargeItemClick((BottomRechargeFragment) target, adapter, view, position);

    }

    /**
     * Completion listener: the finished task is forwarded with the deferred target, so this runs
     * for success, failure and cancellation alike.
     */
    @Override
    public void onComplete(Task task) {
        TasksKt.a((CompletableDeferred) target, task);
    }

    /**
     * Finalization listener: the long j goes with the messenger target to the plugin handler.
     */
    @Override
    public void onFinalize(long j) {
        WebViewFlutterPlugin.c((BinaryMessenger) target, j);
    }

    /**
     * Key-event response: the framework's handled flag z is passed along with the callback target.
     */
    @Override
    public void onFrameworkResponse(boolean z) {
        KeyChannelResponder.a((KeyboardManager.Responder.OnKeyEventHandledCallback) target, z);
    }

    /**
     * Kinds 11, 13, 16, 18 and 20 each pick a host API handler and cast the target to that API.
     * Any other kind, such as 0 or 12, goes to the JavaScript channel host API. Every branch ends
     * after one call, so exactly one handler receives obj and reply.
     */
    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (kind) {
            case 11:
                GeneratedAndroidWebView.CustomViewCallbackHostApi.a((GeneratedAndroidWebView.CustomViewCallbackHostApi) target, obj, reply);
                return;
            case 13:
                GeneratedAndroidWebView.DownloadListenerHostApi.a((GeneratedAndroidWebView.DownloadListenerHostApi) target, obj, reply);
                return;
            case 16:
                GeneratedAndroidWebView.GeolocationPermissionsCallbackHostApi.a((GeneratedAndroidWebView.GeolocationPermissionsCallbackHostApi) target, obj, reply);
                return;
            case 18:
                GeneratedAndroidWebView.InstanceManagerHostApi.a((GeneratedAndroidWebView.InstanceManagerHostApi) target, obj, reply);
                return;
            case 20:
                GeneratedAndroidWebView.JavaObjectHostApi.a((GeneratedAndroidWebView.JavaObjectHostApi) target, obj, reply);
                return;

            default:
                GeneratedAndroidWebView.JavaScriptChannelHostApi.a((GeneratedAndroidWebView.JavaScriptChannelHostApi) target, obj, reply);
        }
    }

    /**
     * Returns the handler's boolean, which the navigation view uses to decide whether to show the
     * item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return MainTabActivity.onTabItemSelected((MainTabActivity) target, item);
    }

    /**
     * Refresh callback: the layout is passed with the fragment target.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        MineFragment.onMineRefresh((MineFragment) target, refreshLayout);
    }

    /**
     * Here the target is an edit text, not a dialog; the new keyboard height is forwarded with it
     * to the dialog class's static handler.
     */
    @Override
    public void onSoftInputChanged(int height) {
        ChangeLanguageBottomDialog.onKeyboardHeightChanged((AppCompatEditText) target, height);
    }

    /**
     * Kinds 10, 12, 14, 15, 17, 19, 21, 23 and 24 each route to a Flutter API reply handler, with
     * the target cast to that reply type. Any other kind, for example 22, treats the target as a
     * JsPromptResult and obj as a String, so obj must then be a String or null.
     */
    @Override
    public void reply(Object obj) {
        switch (kind) {
            case 10:
                GeneratedAndroidWebView.CustomViewCallbackFlutterApi.a((GeneratedAndroidWebView.CustomViewCallbackFlutterApi.Reply) target, obj);
                return;
            case 12:
                GeneratedAndroidWebView.DownloadListenerFlutterApi.a((GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply) target, obj);
                return;
            case 14:
                GeneratedAndroidWebView.FileChooserParamsFlutterApi.a((GeneratedAndroidWebView.FileChooserParamsFlutterApi.Reply) target, obj);
                return;
            case 15:
                GeneratedAndroidWebView.GeolocationPermissionsCallbackFlutterApi.a((GeneratedAndroidWebView.GeolocationPermissionsCallbackFlutterApi.Reply) target, obj);
                return;
            case 17:
                GeneratedAndroidWebView.HttpAuthHandlerFlutterApi.a((GeneratedAndroidWebView.HttpAuthHandlerFlutterApi.Reply) target, obj);
                return;
            case 19:
                GeneratedAndroidWebView.JavaObjectFlutterApi.a((GeneratedAndroidWebView.JavaObjectFlutterApi.Reply) target, obj);
                return;
            case 21:
                GeneratedAndroidWebView.JavaScriptChannelFlutterApi.a((GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply) target, obj);
                return;
            case 23:
                GeneratedAndroidWebView.PermissionRequestFlutterApi.a((GeneratedAndroidWebView.PermissionRequestFlutterApi.Reply) target, obj);
                return;
            case 24:
                GeneratedAndroidWebView.ViewFlutterApi.a((GeneratedAndroidWebView.ViewFlutterApi.Reply) target, obj);
                return;
            default:
                WebChromeClientHostApiImpl.WebChromeClientImpl.i((JsPromptResult) target, (String) obj);
        }
    }


}
