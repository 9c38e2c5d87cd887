/*
 * Resumption object for ChatMessageManager.uploadChatFile: when invoked, it stores the resumed
 * value and re-enters that function with itself.
 */
package com.tt.tosport.ui.messages;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    /**
     * These three fields hold the suspended call's working values; nothing in this class sets
     * them.
     */
    public ChatMessageManager manager;
    public PreparedCustomerImage preparedImage;
    public File file;
    public final ChatMessageManager owner;
    public Object result;
    public int label;

    public UploadContinuation(ChatMessageManager chatMessageManager, ContinuationImpl completion) {
        super(completion);
        this.owner = chatMessageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption as opposed to a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ChatMessageManager.uploadChatFile(this.owner, null, this);
    }
}
