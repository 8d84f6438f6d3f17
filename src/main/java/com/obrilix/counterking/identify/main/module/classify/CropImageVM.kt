/*
 * Runs the six image classify calls for the crop page and publishes each outcome as a state and
 * list pair on its own LiveData. All calls share one private classify helper, which launches on
 * viewModelScope, so a call still running is cancelled when the ViewModel is cleared. The Retrofit
 * API is built lazily on the first call.
 */
package com.obrilix.counterking.identify.main.module.classify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrilix.counterking.identify.base.network.NetworkService
import com.obrilix.counterking.identify.main.api.NetworkApi
import com.obrilix.counterking.identify.main.api.response.ClassifyResponse
import com.obrilix.counterking.identify.main.api.response.State
import com.obrilix.counterking.ixrozo.utils.cp.OkContext
import kotlinx.coroutines.launch

/**
 * The crop page's state: crop or whole image, and one result per classify call. A result is
 * (SUC, list) when the service answered success, (FAIL, null) with errorMessage set when it
 * answered failure, and (EXCEPTION, null) when it could not be reached.
 */
class CropImageVM : ViewModel() {
    /**
     * Built on first use from the context held by OkContext, not when the ViewModel is made.
     */
    private val api by lazy {
        NetworkService.createRetrofit(OkContext.getInstance().context).create(NetworkApi::class.java)
    }

    /**
     * Null until the first call ends; each call has its own LiveData, so a page only sees the call
     * it made.
     */
    val objectClassifyResult = MutableLiveData<Pair<State, List<SearchResult>?>?>()
    val multiClassifyResult = MutableLiveData<Pair<State, List<SearchResult>?>?>()
    val fruitResult = MutableLiveData<Pair<State, List<SearchResult>?>?>()
    val animalResult = MutableLiveData<Pair<State, List<SearchResult>?>?>()
    val dishesResult = MutableLiveData<Pair<State, List<SearchResult>?>?>()
    val plantResult = MutableLiveData<Pair<State, List<SearchResult>?>?>()

    /** The page opens on the whole image. */
    val isCropMode = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()

    fun objectClassify(base64: String) = classify(objectClassifyResult) { api.objectClassify(base64) }
    fun multiClassify(base64: String) = classify(multiClassifyResult) { api.multiClassify(base64) }
    /**
     * Goes to the ingredient endpoint through api.fruitClassify.
     */
    fun fruitClassify(base64: String) = classify(fruitResult) { api.fruitClassify(base64) }
    fun animalClassify(base64: String) = classify(animalResult) { api.animalClassify(base64) }
    fun plantClassify(base64: String) = classify(plantResult) { api.plantClassify(base64) }
    fun dishesClassify(base64: String) = classify(dishesResult) { api.dishesClassify(base64) }

    private fun classify(
        result: MutableLiveData<Pair<State, List<SearchResult>?>?>,
        call: suspend () -> ClassifyResponse
    ) {
        // viewModelScope runs on the main thread, so setting value directly below is allowed.
        viewModelScope.launch {
            try {
                val response = call()
                // A success may still carry a null result, which gives (SUC, null).
                if (response.isSuccess()) {
                    result.value = State.SUC to response.result
                } else {
                    // Set before the FAIL result so an observer of the result already finds the
                    // message; a missing message becomes an empty string.
                    errorMessage.value = response.error_msg.orEmpty()
                    result.value = State.FAIL to null
                }
            } catch (e: Exception) {
                // Any exception from the call, such as a network or HTTP error, gives (EXCEPTION,
                // null) and leaves errorMessage unchanged.
                result.value = State.EXCEPTION to null
            }
        }
    }
}
