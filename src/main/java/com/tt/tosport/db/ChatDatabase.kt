/*
 * Declares the Room database at schema version 2, with one chat message table and its DAO.
 */
package com.tt.tosport.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tt.tosport.dao.ChatMessageDao
import com.tt.tosport.entity.ChatMessageEntity

@Database(entities = [ChatMessageEntity::class], version = 2)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatMessageDao(): ChatMessageDao
}
