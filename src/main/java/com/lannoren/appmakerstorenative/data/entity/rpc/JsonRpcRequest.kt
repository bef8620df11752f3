/*
 * JSON-RPC request whose jsonrpc field is fixed at 2.0 and, being declared in the body, is left
 * out of equals, copy and toString.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc

import com.google.gson.JsonObject

data class JsonRpcRequest(val method: String?, val params: JsonObject?, val id: Long?) {
    val jsonrpc = "2.0"
}
