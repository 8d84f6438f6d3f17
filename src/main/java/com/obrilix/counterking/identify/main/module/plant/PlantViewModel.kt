/*
 * Loads a help-article list and single article details from the network API inside viewModelScope,
 * and publishes each outcome as a state/result pair on a lazily created LiveData. Each fetch turns
 * a success into SUC with the result, a non-success response into FAIL with null, and any thrown
 * exception into EXCEPTION with null. Results go out through postValue, so observers get them on
 * the main thread.
 */
package com.obrilix.counterking.identify.main.module.plant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrilix.counterking.identify.main.api.NetworkApi
import com.obrilix.counterking.identify.main.api.response.PlantHelpResponse
import com.obrilix.counterking.identify.main.api.response.State
import kotlinx.coroutines.launch

/**
 * 百科
 */
class PlantViewModel(
    private val api: NetworkApi
) : ViewModel() {
    /**
     * Reading the Lazy's value creates the LiveData on first use, so observers and the fetch
     * methods share one instance.
     */
    val articleDetails:Lazy<MutableLiveData<Pair<State, ArticleDetail?>>> = lazy{MutableLiveData()}

    val plantHelps: Lazy<MutableLiveData<Pair<State, List<PlantHelpResponse.Article>?>>> = lazy{ MutableLiveData() }



    fun getPlantHelps() {
        viewModelScope.launch {
            try {
                var response = api.getPlantHelps()
                if(response.isSuccess()){
                    plantHelps.value?.postValue(State.SUC to response.result)
                }else{
                    plantHelps.value?.postValue(State.FAIL to null)
                }
            }catch (e:Exception){
                plantHelps.value?.postValue(State.EXCEPTION to null)
            }
        }


    }


    fun getDetails(articleId: Long){
        viewModelScope.launch {
            try {
                // Each call starts its own request, so overlapping calls may post in either order
                // and the last one to finish wins.
                val response = api.getArticleDetail(articleId)
                if(response.isSuccess()){
                    articleDetails.value?.postValue(State.SUC to response.result)
                }else{
                    articleDetails.value?.postValue(State.FAIL to null)
                }
            }catch (e:Exception){
                articleDetails.value?.postValue(State.EXCEPTION to null)
            }
        }

    }

}
