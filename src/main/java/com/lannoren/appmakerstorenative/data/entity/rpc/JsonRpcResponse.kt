/*
 * JSON-RPC reply; result and error stay raw JSON elements for the caller to read.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc

import com.google.gson.JsonElement

data class JsonRpcResponse(val result: JsonElement?, val error: JsonElement?, val id: Long?)
