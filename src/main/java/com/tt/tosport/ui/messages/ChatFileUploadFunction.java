/*
 * Coroutine body that uploads one file through ApiClient.uploadFile. It passes a map whose only
 * entry maps "file" to the captured File, and it returns whatever that call returns, without
 * suspending itself.
 */
package com.tt.tosport.ui.messages;

import java.io.File;

import okhttp3.MediaType;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.ApiClient;
import kotlin.ResultKt;

public final class ChatFileUploadFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public ChatFileUploadFunction(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that carries the same file and is bound to the supplied
        // continuation; invoke then starts it with Unit.
        return new ChatFileUploadFunction(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatFileUploadFunction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Uploads the file to the chat room upload endpoint.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in on resume is rethrown here, before any upload starts.
        ResultKt.throwOnFailure(obj);
        MediaType mediaType = ApiClient.DEFAULT_MEDIA_TYPE;
        return ApiClient.uploadFile("https://api.sportsapp.example/app/v1/file/oss/chatroom/upload",
                MapsKt.mapOf(new Pair("file", this.file)));
    }
}
