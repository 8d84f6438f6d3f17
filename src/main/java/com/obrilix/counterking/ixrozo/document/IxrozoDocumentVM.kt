/*
 * Loads scanned-document records from the database into DocumentFileBean lists for a document
 * screen, and keeps the selection, layout, sort and search state that goes with them. The work
 * runs in viewModelScope coroutines, mostly on the IO dispatcher, and results reach the caller
 * through callbacks. originList is the shared list. initAll and reLoadData refill it, sort
 * reorders it in place, updateLayoutMode and updateAllSelectedStatus change its items, and delete
 * removes the selected beans from it. Callbacks receive the live lists themselves, so later calls
 * keep changing what a caller was handed.
 */
package com.obrilix.counterking.ixrozo.document

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.manger.DocumentSortManager
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.dao.ScanDataDao_Impl
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.obrilix.counterking.repository.db.entity.ScanDataWithCount
import com.ixrozo.pay.utils.PinyinUtils
import com.talmevan.kitcommon.log.LogHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxrozoDocumentVM(app: Application) : AndroidViewModel(app) {
    /**
     * Latest initAll coroutine. The next initAll cancels and joins it, and reLoadData joins it
     * before clearing originList.
     */
    private var initJob: Job? = null

    /**
     * Latest updateAllSelectedStatus coroutine. The next call cancels it, and reLoadData waits for
     * it.
     */
    private var selectAllJob: Job? = null

    /**
     * Latest querySearch coroutine. Each new search cancels it and waits for it before touching
     * searchResultList.
     */
    private var searchJob: Job? = null

    var pendingJob: Job? = null

    // 升序、降序
    var ascending = false

    // 列表、网格
    var layoutMode = 0

    // 数据列表
    val originList = arrayListOf<DocumentFileBean>()

    // 选中列表
    val selectedList = arrayListOf<DocumentFileBean>()

    // 类型Map
    val typeCountMap = hashMapOf<Int, Int>()

    // 模糊搜索列表
    val searchResultList = arrayListOf<DocumentFileBean>()


    /**
     * Sorts the list in place by DocumentSortManager.sortType. The ascending field plays no part
     * here. Lists of zero or one item return at once.
     */
    private fun sortList(list: ArrayList<DocumentFileBean>) {

        if (list.size <= 1)
            return

        // Cases 1 and 2 order by modifyTime, falling back to time when modifyTime is 0. For
        // example, modifyTime 0 with time 500 sorts as 500. Cases 3 and 4 use time alone, and
        // cases 5 and 6 use the lowercased pinyin first letters of topic. Every other value orders
        // like case 4.
        when (DocumentSortManager.sortType) {
            1 -> {
                list.sortByDescending { if (it.entity.modifyTime == 0L) it.entity.time else it.entity.modifyTime }
            }

            2 -> {
                list.sortBy { if (it.entity.modifyTime == 0L) it.entity.time else it.entity.modifyTime }
            }

            3 -> {
                list.sortByDescending { it.entity.time }
            }

            4 -> {
                list.sortBy { it.entity.time }
            }

            5 -> {
                list.sortBy {
                    PinyinUtils.getPinyinFirstLetters(it.entity.topic).lowercase(Locale.ROOT)
                }
            }

            6 -> {
                list.sortByDescending {
                    PinyinUtils.getPinyinFirstLetters(it.entity.topic).lowercase(Locale.ROOT)
                }
            }

            else -> {
                list.sortBy { it.entity.time }
            }
        }
    }


    /**
     * 查询数据库
     * @param onInitData (ArrayList<DocumentFileBean>) -> Unit
     */
    fun initAll(onInitData: (ArrayList<DocumentFileBean>) -> Unit) {
        // The earlier load is cancelled and waited for, so two loads never fill originList at once.
        val earlierJob = initJob
        earlierJob?.cancel()

        initJob =
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The join runs inside the new coroutine, so waiting never blocks the caller.
                    earlierJob?.join()
                    originList.clear()

                    val dataList = DbManager.getScanDataDao()
                        .getAllWithCount()

                    dataList.forEach {
                        // Every bean starts unselected and takes the current layout mode. Unlike
                        // reLoadData, this path does not sort.
                        originList.add(DocumentFileBean(it, false).apply { setGridModel(layoutMode == 1) })
                    }


                    withContext(Dispatchers.Main) {
                        onInitData.invoke(originList)
                    }
                } catch (e: Throwable) {
                    LogHelper.d(TAG,"initAll() 异常 => ${e.message}")
                }
            }
    }

    /**
     * Marks every loaded bean as selected or unselected, then rebuilds selectedList and the
     * per-type counts on the main thread before calling onEnd.
     */
    fun updateAllSelectedStatus(
        selected: Boolean,
        onEnd: (ArrayList<DocumentFileBean>, ArrayList<DocumentFileBean>) -> Unit
    ) {


        selectAllJob?.cancel()

        selectAllJob =
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The flags change on the IO thread, while the lists and the map are rebuilt
                    // on Main.
                    originList.forEach {
                        it.setSelected(selected)
                    }


                    withContext(Dispatchers.Main) {
                        selectedList.clear()
                        typeCountMap.clear()

                        if (selected) {
                            selectedList.addAll(originList)
                        }


                        // Counts selected beans per entity.type. For example, types [1, 2, 1] give
                        // {1=2, 2=1}. Deselecting leaves both selectedList and the map empty.
                        selectedList.forEach {
                            val type = it.entity.type

                            if (typeCountMap.containsKey(type)) {
                                typeCountMap[type]?.let { count -> typeCountMap[type] = count + 1 }
                            } else {
                                typeCountMap[type] = 1
                            }
                        }

                        onEnd.invoke(originList, selectedList)
                    }



                } catch (e: Throwable) {
                    LogHelper.d(TAG,"updateAllSelectedStatus 异常=>  ${e.message}")
                }
            }
    }

    /**
     * Runs on viewModelScope's main dispatcher. Only the database read and the list filling move
     * to IO, so the sort and the callback run back on the main thread.
     */
    fun querySearch(
        keyword: String,
        callback: (ArrayList<DocumentFileBean>) -> Unit
    ) {
        // The earlier search is cancelled and waited for, so two searches never fill or sort
        // searchResultList at once.
        val earlierSearch = searchJob
        earlierSearch?.cancel()
        searchJob = viewModelScope.launch {
            earlierSearch?.join()
            withContext(Dispatchers.IO) {
                // The cast exposes the Room-generated __db, so the raw query can run with its own
                // cursor handling.
                val scanDataDao = DbManager.getScanDataDao() as ScanDataDao_Impl
                // Matches records whose topic contains the keyword. It joins t_info rows whose
                // p_id equals the record id and groups by id, so the seventh column is that
                // record's t_info row count. Records with no t_info rows are not returned.
                val query = RoomSQLiteQuery.acquire(
                    "select td.id, td.img_path, topic, type, td.time, td.m_time, count(td.id) from (select id, img_path, topic, type, time, m_time from t_data where topic like '%' || ? || '%' order by time desc) as td, t_info as ti where td.id = ti.p_id group by td.id",
                    1
                )
                // The keyword is bound as a parameter, but % and _ inside it still act as LIKE
                // wildcards.
                query.bindString(1, keyword)

                val db = scanDataDao.__db
                db.assertNotSuspendingTransaction()
                // The transaction is marked successful only after all rows are read, and the outer
                // finally always ends it.
                db.beginTransaction()

                val dataList = try {
                    val cursor = dbQuery(db, query, false, null)
                    try {
                        // Columns are read by position, in the order of the select list, so
                        // changing the query means changing these indices.
                        val result = ArrayList<ScanDataWithCount>(cursor.count)
                        while (cursor.moveToNext()) {
                            val item = ScanDataWithCount()
                            item.id = cursor.getLong(0)
                            item.imgPath = cursor.getString(1)
                            item.topic = cursor.getString(2)
                            item.type = cursor.getInt(3)
                            item.time = cursor.getLong(4)
                            item.modifyTime = cursor.getLong(5)
                            item.count = cursor.getInt(6)
                            result.add(item)
                        }
                        db.setTransactionSuccessful()
                        result
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } finally {
                    db.endTransaction()
                }

                // Cleared and filled on the IO thread, after the earlier search has been joined.
                searchResultList.clear()

                dataList.forEach {
                    searchResultList.add(
                        DocumentFileBean(it, false).apply {
                            setSearchState(true)
                            // Search results take the current grid/list mode.
                            setGridModel(layoutMode == 1)
                        }
                    )
                }


            }

            // Search results use the same sortType ordering as the main list.
            sortList(searchResultList)
            callback.invoke(searchResultList)
        }
    }

    // 刷新数据
    fun reLoadData(
        callback: (ArrayList<DocumentFileBean>) -> Unit
    ) {
        // This reload is not stored in a job, so later calls cannot cancel it. It sorts before the
        // callback, which initAll does not.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A selection change or a load still running uses the list on another thread: it ends first.
                selectAllJob?.join()
                initJob?.join()
                originList.clear()

                val dataList = DbManager.getScanDataDao()
                    .getAllWithCount()

                dataList.forEach {
                    originList.add(
                        DocumentFileBean(it, false).apply { setGridModel(layoutMode == 1) }
                    )
                }

                sortList(originList)

                withContext(Dispatchers.Main) {
                    callback.invoke(originList)
                }
            } catch (e: Throwable) {
                LogHelper.d(TAG,"reLoadData() 异常 => ${e.message}")
            }
        }
    }

    /**
     *  执行排序
     */
    fun sort(callback: (Boolean, ArrayList<DocumentFileBean>) -> Unit) {

        // Reorders originList in place by sortType. The ascending flag only chooses the log
        // message and is passed to the callback.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (ascending) {
                    LogHelper.d(TAG, "sort 生序")
                } else {
                    LogHelper.d(TAG, "sort 降序")
                }

                sortList(originList)

                withContext(Dispatchers.Main) {
                    callback.invoke(ascending, originList)
                }
            } catch (e: Throwable) {
                LogHelper.d(TAG,"sort 异常=>  ${e.message}")
            }
        }
    }

    fun updateLayoutMode(mode: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Stored before the beans are updated, so beans built by later loads and searches
                // take the new mode too.
                layoutMode = mode


                // 1 网格模式 0 列表模式
                val isGridModel = mode == 1

                // Only originList beans change here, not those already in searchResultList.
                originList.forEach {
                    it.setGridModel(
                        isGridModel
                    )
                }

                withContext(Dispatchers.Main) {
                    callback.invoke(
                        isGridModel
                    )
                }

            } catch (e: Throwable) {
                LogHelper.e(TAG,"updateLayoutMode() 异常 => ${e.message}")

            }

        }
    }


    /**
     * For each selected bean, removes its files, collects its id and drops it from originList,
     * then deletes all collected records in one database call.
     */
    fun delete(callback: (ArrayList<DocumentFileBean>, ArrayList<DocumentFileBean>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val deleteList = arrayListOf<ScanDataEntity>()

                selectedList.forEach { dfb ->
                    // 先删除图片

                    val imgPathList = DbManager.getDataContentDao()
                        .getByParentId(dfb.entity.id)

                    // Page images are deleted as files only for types other than 1.
                    imgPathList.forEach { img ->
                        if (dfb.entity.type != 1) {
                            val file = File(img.imgPath)

                            // isFile skips directories and missing paths, so only existing regular
                            // files are removed.
                            if (file.isFile && file.exists()) {
                                file.delete()
                            }
                        }

                    }


                    // The entity passed to deleteEntities carries only the id.
                    deleteList.add(
                        ScanDataEntity().apply {
                            id = dfb.entity.id
                        }
                    )

                    originList.remove(dfb)

                    // File.delete returns false instead of throwing when the file is absent. The
                    // result is only logged.
                    val delete = File(dfb.entity.imgPath).delete()

                    LogHelper.d(TAG,"dfb.entity.path 照片删除 =>  $delete")
                }


                // Runs after every file has been handled. If anything throws earlier, no rows are
                // deleted, yet beans already removed from originList stay removed.
                DbManager.getScanDataDao()
                    .deleteEntities(deleteList)

                selectedList.clear()

                LogHelper.d(TAG,"当前 mOriginDataList.size =>  ${originList.size}")
                LogHelper.d(TAG,"当前 mSelectedDataList.size =>  ${selectedList.size}")


                withContext(Dispatchers.Main) {
                    callback.invoke(originList, selectedList)
                }
            } catch (e: Throwable) {
                LogHelper.d(
                    TAG,
                    "delete 异常=>  ${e.message}"
                )

                // The callback also runs on failure, with the lists in whatever state they
                // reached.
                withContext(Dispatchers.Main) {
                    callback.invoke(originList, selectedList)
                }

            }

        }
    }

    /**
     * viewModelScope cancels its own coroutines when the ViewModel is cleared, so nothing more is
     * needed here.
     */
    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        private const val TAG = "IxrozoDocumentVM"
    }
}
