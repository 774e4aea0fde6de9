/*
 * A Volley GET request that parses the response body into a responseClass instance with
 * GsonParser. deliverResponse hands that instance to successListener. parseNetworkResponse decodes
 * the bytes with the charset named in the response headers and attaches Volley cache headers. An
 * empty body, or any exception during parsing, becomes an error for the error listener.
 */
package app.listeners

import app.adapter.GsonParser
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class GsonRequest<T : Any>(
    url: String,
    val responseClass: Class<T>,
    val successListener: Response.Listener<T>,
    errorListener: Response.ErrorListener
) : Request<T>(Request.Method.GET, url, errorListener) {

    val cachedHeaders: Map<String, String>? = null
    val gsonParser = GsonParser()

    override fun deliverResponse(response: T) {
        successListener.onResponse(response)
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return when {
            cachedHeaders != null -> HashMap(cachedHeaders)
            else -> super.getHeaders()
        }
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return when {
            // Only an empty body is an error; a missing body is parsed as empty
            response?.data?.isEmpty() == true ->
                Response.error(VolleyError("Response Null"))
            else -> try {
                val json = String(
                    response?.data ?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response?.headers))
                )
                // parseCacheHeaders builds Volley's cache entry from the response headers, so
                // caching follows the server's headers.
                Response.success(gsonParser.fromJson(responseClass, json), HttpHeaderParser.parseCacheHeaders(response))
            } catch (e: UnsupportedEncodingException) {
                Response.error(ParseError(e))
            } catch (e: JsonSyntaxException) {
                Response.error(ParseError(e))
            } catch (e: Exception) {
                Response.error(ParseError(e))
            }
        }
    }
}
