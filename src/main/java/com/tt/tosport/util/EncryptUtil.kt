package com.tt.tosport.util

/** The older name of the request encoder. */
typealias EncryptUtil = app.network.RequestEncryptor
