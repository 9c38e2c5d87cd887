package com.tt.tosport.ui.messages;

import java.io.File;

import okhttp3.MediaType;

import collections.MapUtils;
import continuations.SuspendContinuation;
import core.EmptyResult;
import core.NameValuePair;
import coroutines.SuspendFunctionBase;
import functions.TwoArgFunction;
import intrinsics.SuspendMarker;
import app.network.ApiClient;
import results.ResultChecks;

/**
 * Suspend lambda taking two arguments that sends one file as a multipart upload.
 */
public final class ChatFileUploadFunction extends SuspendFunctionBase implements TwoArgFunction {
    public final File file;

    public ChatFileUploadFunction(File file, SuspendContinuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // Each run gets a new instance that shares the same file.
        return new ChatFileUploadFunction(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatFileUploadFunction) create(obj, (SuspendContinuation) continuation)).invokeSuspend(EmptyResult.INSTANCE);
    }

    // Uploads the file to the chat room upload endpoint.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any upload is sent.
        ResultChecks.throwOnFailure(obj);
        MediaType mediaType = ApiClient.DEFAULT_MEDIA_TYPE;
        // The form part is named "file"; changing this name changes the request the server
        // receives.
        return ApiClient.uploadFile("https://api.sportsapp.example/app/v1/file/oss/chatroom/upload",
                MapUtils.mapOf(new NameValuePair("file", this.file)));
    }
}
