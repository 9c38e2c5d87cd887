/*
 * Supplies an object on demand, chosen by a stored type code; the companion holds one shared
 * provider for each code.
 */
package app.network

import com.google.gson.Gson

/**
 * 按类型返回对应实例的工厂。
 */
class ActionFactory(size: Int, private val byteArray: Int) : Function0<Any> {
    override fun invoke(): Any {
       // Code 0 builds a new AppLifecycleTracker, 1 returns Unit, and any other code builds a new
       // Gson on every call.
       return  when(byteArray){
            0 -> {
                AppLifecycleTracker()
            }
           1 ->{
                Unit
           }
           else ->{
               Gson()
           }
        }
    }

    companion object{

        val entryProvider = ActionFactory(0,0)

        val unitProvider = ActionFactory(0,1)

        val gsonProvider = ActionFactory(0,2)

    }

}
