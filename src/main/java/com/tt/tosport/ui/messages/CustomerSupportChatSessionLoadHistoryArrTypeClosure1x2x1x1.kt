package com.tt.tosport.ui.messages

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.GroupChat

/** Gson type for the history message list. */
class CustomerSupportChatSessionLoadHistoryArrTypeClosure1x2x1x1 internal constructor() :
    TypeToken<List<GroupChat.RoomMsg>>()
