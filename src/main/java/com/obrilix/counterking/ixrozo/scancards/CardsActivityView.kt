/*
 * Runs the screen that previews, edits, saves and exports a multi-page card scan. The pages are
 * shown through CardsAdapter, whose cards list is changed when a crop screen returns results:
 * those arrive through EventBus message 6 and the ScanDataManager.cropsTertiary list. Filter,
 * crop, watermark, rename and export actions are wired to click handlers in onCreate. Exports run
 * on the activity's lifecycleScope. insertDb renders each page of ScanDataManager.cropsSecondary
 * into a bitmap through one reused off-screen view and stores the result in the database. EventBus
 * registration starts in onCreate and ends in onDestroy, which also replaces the three shared
 * ScanDataManager lists.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.utils.DocumentFileUtils
import com.obrilix.counterking.ixrozo.utils.TimeUtils
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkDrawable
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.obrilix.counterking.databinding.CjjswActivityCardsBinding
import com.obrilix.counterking.databinding.CjjswItemCardsBinding
import com.obrilix.counterking.databinding.CjjswViewForCardsBinding
import com.obrilix.counterking.ixrozo.scan.PermissionInfoProvider
import com.obrilix.counterking.permission.PermissionHelper
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.ixrozo.pay.ui.LoadingProgressDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pellenor.manager.charging.permission.PermissionRequest
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.DimensionUtil
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.sqrt

class CardsActivityView:ActivityView() {
    lateinit var viewBinding:CjjswActivityCardsBinding
    /**
     * Index into adapter.cards of the page on screen. updateFilterSelection reads it, and
     * onCropChanged pulls it back inside the list when pages are removed.
     */
    var currentPage=0
    lateinit var adapter:CardsAdapter
    var waterMarkConfig: ScannerWaterMarkerConfig?=null
    /**
     * The lazy waterMarkDrawable reads width and height only once, on first access, so changes
     * made after that do not resize the watermark.
     */
    var width=0
    var height=0
    val blackOption by lazy {
        BlackOptionProvider()
    }

    var scanData:ScanDataEntity?=null
    var viewForCardsBinding:CjjswViewForCardsBinding?=null
    val renameDialog: RenameDialog by lazy {
        RenameDialog(getActivity()).apply {
            titleText=ResourceUtil.getString(R.string.cjjsw_string_rename)
            this.confirmText=ResourceUtil.getString(R.string.cjjsw_a_c)
            this.cancelText=ResourceUtil.getString(R.string.cjjsw_a_c_u)
            this.onCancel={}
            this.onConfirm=RenameDialogAction(this,this@CardsActivityView)
        }
    }
    val cancelDialog:ConfirmCancelDialog by lazy{
        ConfirmCancelDialog(getActivity()).apply {
            this.setTitleText(ResourceUtil.getString(R.string.cjjsw_string_if_abandon_choose))
            this.setContentText(ResourceUtil.getString(R.string.cjjsw_string_quit_abandon_choose))
            this.setConfirmText(ResourceUtil.getString(R.string.cjjsw_a_c))
            this.setCancelText(ResourceUtil.getString(R.string.cjjsw_a_c_u))
            this.onCancel={}
            this.onConfirm=FinishActivityAction(this@CardsActivityView)
        }
    }
    /**
     * Cleared on every onResume.
     */
    var pendingClose=false
    val loadingDialog: LoadingProgressDialog by lazy {
        LoadingProgressDialog(getActivity()).apply {
            setCanceledOnTouchOutside(false)
        }
    }
    /**
     * Set by each export entry point before its task is launched.
     */
    var exporting=false
    val editWatermarkDialog:EditWatermarkDialog by lazy {
        EditWatermarkDialog(getActivity()).apply {
            onConfirm=WatermarkConfirmListener(this,this@CardsActivityView)
        }
    }
    val logTag="CardCropActivityView"
    /**
     * Holds the content rows of the scan saved most recently; insertDb rebuilds it from scratch.
     */
    val contentList= ArrayList<DataContentEntity>()
    var fileName=""
    /**
     * Keeps fileName and the on-screen label in step; insertDb later uses fileName as the topic of
     * the saved entity.
     */
    fun setTitle(title:String){
        this.fileName=title
        viewBinding.tvFileName.text=fileName
    }

    /**
     * All three export methods follow one pattern: hide the options, mark exporting, then launch
     * the task on lifecycleScope, so the task is cancelled when the activity's lifecycle is
     * destroyed.
     */
    fun exportImage(){
        viewBinding.llExportOptions.visibility=View.INVISIBLE
        exporting=true
        getActivity().lifecycleScope.launch{
            exportImageTask(this@CardsActivityView)
        }
    }

    fun exportLargeImage(){
        viewBinding.llExportOptions.visibility=View.INVISIBLE
        exporting=true
        getActivity().lifecycleScope.launch{
            exportLargeImageTask(this@CardsActivityView)
        }
    }

    fun exportPdf(){
        viewBinding.llExportOptions.visibility=View.INVISIBLE
        exporting=true
        getActivity().lifecycleScope.launch{
            exportPdfTask(this@CardsActivityView)
        }
    }

    /**
     * Replaces any earlier save instead of adding to it: the previous scanData row is deleted by
     * id and contentList is cleared first. The first page becomes the ScanDataEntity itself, and
     * every later page becomes a content row under it. The method throws when the entity cannot be
     * saved, so callers must handle the failure.
     */
    suspend fun insertDb(){
        if (null != scanData){
            DbManager.getScanDataDao().deleteById(scanData!!.id)
        }
        scanData=null
        contentList.clear()
        val entity=ScanDataEntity()
        entity.topic=fileName
        entity.content=""
        // first() throws NoSuchElementException when cropsSecondary is empty, so at least one page
        // must exist.
        val bitmap=viewToBitmap(ScanDataManager.cropsSecondary.first())
        val saved= DocumentFileUtils.saveScanData(4,bitmap,entity)
        if (null != saved) {
            scanData = saved
            // The first page's content row reuses the image path, content and time of the saved
            // entity, so the first page is stored as both the entity and a content row.
            val content = DataContentEntity().apply {
                parentId = saved.id
                imgPath = saved.imgPath
                this.content = saved.content
                time = saved.time
            }
            contentList.add(content)
            val id = DbManager.getDataContentDao().insert(content)
            LogHelper.log(logTag, "insert ContentId = ${id}")
            // A negative id counts as a failed insert, and the row then keeps its default id.
            if (id > -1) {
                content.id = id
            } else {
                LogHelper.log(logTag, "DB insert ContentEntry error")
            }
        }else{
            throw Throwable("DB insert scan data error")
        }
        // Starts at index 1 because page 0 has already been saved as the entity; pages whose save
        // returns null are left out of contentList.
        for(i in 1 until ScanDataManager.cropsSecondary.size){
            val pageBitmap=viewToBitmap(ScanDataManager.cropsSecondary[i])
            val content = DocumentFileUtils.saveDataContent(pageBitmap, saved)
            if (null != content) {
                contentList.add(content)
            }
        }
        // Message 3 is posted only after every page has been written.
        EventBus.getDefault().post(EventEmptyMsg(3))
    }

    /**
     * The bounds form a square around the view's diagonal, reaching half a diagonal past it on
     * every side. For example, width 300 and height 400 give a diagonal of 500, a distance of 250
     * and a rect from (-250,-250) to (750,750).
     */
    val waterMarkDrawable:ScannerWaterMarkDrawable by lazy {
        val diagonal= sqrt((height*height+width*width)*1.0).toInt()
        val distance=diagonal/2
        val rect=Rect(-distance, -distance, diagonal+distance, diagonal+distance)
        ScannerWaterMarkDrawable(rect)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        viewBinding=CjjswActivityCardsBinding.inflate(inflater)
        return viewBinding
    }

    /**
     * Registration comes before any other setup, so onCropChanged can receive message 6 for as
     * long as the screen exists. The default title is built from the current time.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(this)
        val title=TimeUtils.getDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
        setTitle(ResourceUtil.getFormatString(R.string.cjjsw_string_save_document_certificate_name,title))
        setClickListener(viewBinding.llFileName,ShowRenameDialogClick(this))
        setClickListener(viewBinding.ivBack,CloseOrCancelClick(this))
        // Wrapped in post so that the setup runs on the UI thread after onCreate returns.
        viewBinding.viewPager.post(ViewSetupTask(this, 2))
        setClickListener(viewBinding.llFilter,FilterClick(this))
        val filterIcon=ContextCompat.getDrawable(getActivity(),
            R.drawable.cjjsw_ic_filter)
        // The icon is set to a 16dp square because setCompoundDrawables uses each drawable's
        // bounds as they are; without setBounds the icon would not appear.
        val imageSize=DimensionUtil.dp2px(16)
        if (filterIcon != null) {
            filterIcon.setBounds(0,0,imageSize,imageSize)
            viewBinding.llAllApply.setCompoundDrawables(filterIcon,null,null,null)
        }

        setClickListener(viewBinding.llAllApply,SyncBlackOptionClick(this))

        setClickListener(viewBinding.llOriginImg,SetBlackOptionOffClick(this))
        setClickListener(viewBinding.llBlackImg,SetBlackOptionOnClick(this))

        setClickListener(viewBinding.llClipImg,OpenCropClick(this))
        setClickListener(viewBinding.llAddWaterMark,WatermarkClick(this))
        setClickListener(viewBinding.tvExport,ShowCardPagerClick(this))
        setClickListener(viewBinding.tvExportPDF,ExportPdfClick(this))

        setClickListener(viewBinding.tvSavePic,ExportImageClick(this))
        setClickListener(viewBinding.tvSaveLargePic,ExportLargeImageClick(this))
        setClickListener(viewBinding.clRoot,HideCardPagerClick(this))
    }

    /**
     * One off-screen binding is created on first use and then shared with viewToBitmap, and each
     * call draws over it. Because every call returns that same root view, a caller must finish
     * with it before the next draw.
     */
    suspend fun drawCard(data: CardCropData): View {

        if(null==viewForCardsBinding){
            viewForCardsBinding=ScanDataManager.createCardsView(getActivity())
        }
        val viewBinding=viewForCardsBinding!!
        withContext(Dispatchers.IO) {
            DrawCardsSuspend(getActivity(), data, waterMarkConfig, viewBinding, adapter.waterMarkEnabled).draw()
        }
        return viewBinding.root
    }

    /**
     * The bitmap takes the current size of the shared root view, so that view must already be laid
     * out with a nonzero size; otherwise createBitmap throws. The card is drawn on the IO
     * dispatcher, and then the view is painted onto the white canvas on the calling thread.
     */
    suspend fun viewToBitmap(data: CardCropData):Bitmap{
        if(null==viewForCardsBinding){
            viewForCardsBinding=ScanDataManager.createCardsView(getActivity())
        }
        val viewBinding=viewForCardsBinding!!
        val bitmap=Bitmap.createBitmap(viewBinding.root.width, viewBinding.root.height, Bitmap.Config.ARGB_8888)
        val canvas= Canvas(bitmap)
        // Filling with white first means areas the view leaves transparent come out white in the
        // export.
        canvas.drawColor(Color.WHITE)
        withContext(Dispatchers.IO) {
            DrawCardsSuspend(getActivity(), data, waterMarkConfig, viewBinding, adapter.waterMarkEnabled).draw()
        }
        viewBinding.root.draw(canvas)
        return bitmap
    }

    fun requestReadPermission(onGranted:()-> Unit){
        val permissions=ArrayList<PermissionRequest>()
        // Each read permission shares the same deny handler. onGranted runs once all are granted.
        for (permission in PermissionHelper.getReadPermissions()) {
            val req = PermissionRequest(
                permission, {},
                PermissionDenyHandler(this)
            )
            permissions.add(req)
        }
        PermissionHelper.requestPermissions(getActivity(), permissions, onGranted,
            PermissionInfoProvider
        )
    }

    /**
     * Highlights exactly one of the two filter options from the current page's useBlack and clears
     * the other with resource 0; currentPage must be a valid index into cards.
     */
    fun updateFilterSelection(){
        val data= adapter.cards[currentPage]
        if (data.useBlack){
            viewBinding.llBlackImg.setBackgroundResource(R.drawable.cjjsw_bg_filter_item_selected)
            viewBinding.llOriginImg.setBackgroundResource(0)
        }else{
            viewBinding.llOriginImg.setBackgroundResource(R.drawable.cjjsw_bg_filter_item_selected)
            viewBinding.llBlackImg.setBackgroundResource(0)
        }
    }

    /**
     * Only message 6 is handled. Cards missing from cropsTertiary are dropped first, then every
     * remaining card copies the crop state of the cropsTertiary entry at the same position, so
     * that list must be in the same order and at least as long.
     */
    @Subscribe
    fun onCropChanged(msg:EventEmptyMsg){
        when(msg.what){
            6->{
                // Walks backwards so that removing an item does not shift the indices still to be
                // visited.
                for(j in (adapter.cards.size-1)downTo 0){
                    if(!ScanDataManager.cropsTertiary.contains(adapter.cards[j])){
                        adapter.cards.removeAt(j)
                    }
                }
                for(j in 0 until adapter.cards.size){
                    val card=adapter.cards[j]
                    val edited=ScanDataManager.cropsTertiary[j]
                    card.useCropImg=edited.useCropImg
                    card.useBlack=edited.useBlack
                    card.inCropState=edited.inCropState
                    card.originBitmap=edited.originBitmap
                    card.cropBitmap=edited.cropBitmap
                    card.cropPositions=edited.cropPositions
                    card.originPositions=edited.originPositions
                }
                // Cleared after copying so the next crop session starts with an empty hand-off
                // list.
                ScanDataManager.cropsTertiary.clear()
                adapter.notifyDataSetChanged()
                // Pulls the page back inside the list after removals: with five cards, currentPage
                // 4 and two cards removed, the size becomes 3 and currentPage becomes 2.
                if(adapter.cards.size<=currentPage){
                    currentPage=adapter.cards.size-1
                    viewBinding.pageNumberView.total=adapter.cards.size
                    viewBinding.pageNumberView.setCurrent(adapter.cards.size-1)
                }else{
                    viewBinding.pageNumberView.total=adapter.cards.size
                    viewBinding.pageNumberView.setCurrent(currentPage)
                }
                updateFilterSelection()
            }
        }
    }

    /**
     * The label offers the opposite of the current state, removal while the watermark is on and
     * adding while it is off.
     */
    fun updateWaterMarkLabel(){
        if (adapter.waterMarkEnabled){
            viewBinding.tvWaterMark.text=ResourceUtil.getString(R.string.cjjsw_str_remove_watermark)
        }else{
            viewBinding.tvWaterMark.text=ResourceUtil.getString(R.string.cjjsw_str_add_watermark)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        pendingClose=false
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if(pendingClose&&!getActivity().isFinishing&&!getActivity().isDestroyed){
        }
    }

    /**
     * The shared lists are replaced with new empty lists rather than cleared, so no edits carry
     * over into a later session.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ScanDataManager.cropsPrimary= ArrayList()
        ScanDataManager.cropsSecondary= ArrayList()
        ScanDataManager.cropsTertiary= ArrayList()
        EventBus.getDefault().unregister(this)
    }

    /**
     * context, cards, waterMarkDrawable and glideOptions are lateinit and must all be assigned
     * before the RecyclerView binds its first item. cards is the same list that onCropChanged
     * changes in place.
     */
    class CardsAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        lateinit var context:Context
        var waterMarkEnabled=false
        lateinit var cards:MutableList<CardCropData>
        lateinit var waterMarkDrawable:ScannerWaterMarkDrawable
        lateinit var glideOptions: RequestOptions

        override fun getItemCount(): Int {
            return cards.size
        }

        override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
            val binding= CjjswItemCardsBinding.inflate(LayoutInflater.from(context),parent,false)
            return CardsViewHolder(binding)
        }

        /**
         * The image comes from cropBitmap when useCropImg is set and from originPath otherwise.
         * glideOptions is applied only when useBlack is set. The drawable already shown is used as
         * the placeholder so a rebind does not flash blank.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val theHolder=holder as CardsViewHolder
            val data= cards[position]
            if(data.useCropImg){
                if(data.useBlack){
                    Glide.with(context).load(data.cropBitmap).apply(glideOptions)
                        .placeholder(theHolder.binding.ivCard.drawable).into(theHolder.binding.ivCard)

                }else{
                    Glide.with(context).load(data.cropBitmap)
                        .placeholder(theHolder.binding.ivCard.drawable).into(theHolder.binding.ivCard)
                }

            }else{
                if(data.useBlack){
                    Glide.with(context).load(data.originPath).apply(glideOptions)
                        .placeholder(theHolder.binding.ivCard.drawable).into(theHolder.binding.ivCard)
                }else{
                    Glide.with(context).load(data.originPath)
                        .placeholder(theHolder.binding.ivCard.drawable).into(theHolder.binding.ivCard)
                }
            }
            LogHelper.log("CardCropActivityView","useWaterMark ${waterMarkEnabled}")
            // Every item shows the same waterMarkDrawable instance, and waterMarkEnabled switches
            // the watermark for all pages at once.
            if (waterMarkEnabled){
                theHolder.binding.ivWaterMark.visibility=View.VISIBLE
                theHolder.binding.ivWaterMark.setImageDrawable(waterMarkDrawable)
            }else{
                // INVISIBLE rather than GONE keeps the overlay's layout space, so the card does
                // not shift when the watermark is toggled.
                theHolder.binding.ivWaterMark.visibility=View.INVISIBLE
            }
        }

        inner class CardsViewHolder(val binding: CjjswItemCardsBinding):RecyclerView.ViewHolder(binding.root)
    }
}
