/*
 * Shows the room's members as a list that loads page by page, lets the user tick up to maxSelect
 * of them, and sends the ticked uids to the gather endpoint. setupDialog wires the views and
 * starts loadMembers(true). loadMembers and the load-more listener both go through requestMembers,
 * which keeps the page number in VoiceRoomManager.gatherPageNo rather than in the dialog. Each
 * page that arrives goes to showPage, which resets maxSelect and totalMembers, restyles the
 * setting button and fills the adapter. Selection lives only in each row entity's isSelect flag,
 * so getSelectNum, updateTitle and submitSelectedMembers all read it back from the adapter's
 * items.
 */
package app.chat.dialog

import app.lifecycle.LifecycleBinder
import app.task.RequestSigner

import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GatherMemberBinding
import app.ext.click
import app.network.HttpManager
import app.ui.base.BaseDragPopup
import expose.ExposeUtils
import app.dialog.DialogUtils
import app.util.ResourceUtils
import app.util.ToastUtils
import host.HostActivity
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.GatherMemberList
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.search.entity.PayCheckSelect
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.reflect.typeOf
import app.common.Logger2

/**
 * 聚拢麦位成员列表
 */
class GatherMemberDialog(activity: HostActivity) : BaseDragPopup<GatherMemberBinding>(activity) {
	
	/**
	 * Created on first use; setupDialog attaches it to the member list, and flushExposeEvents asks
	 * this same instance to recheck exposure.
	 */
	private val exposeUtils by lazy {
		ExposeUtils()
	}
	
	override fun getImplLayoutId(): Int {
		return R.layout.dialog_gather_mic_member_list
	}
	
	override fun getLogTag() = "GatherMemberDialog"
	
	/**
	 * The binding is built by hand. For each required ID in turn, the result of the call with that
	 * ID and the root is cast to its expected view type, and the first null result ends the chain
	 * with the exception below. The IDs are checked in a fixed order, so only the first absent one
	 * is reported.
	 */
	override fun getViewBinding(): GatherMemberBinding {
			val rootView = popupImplView
			// 记录当前检查的控件 ID，缺失时用于报错
			var missingId = 2131362645
			val imageClose = h1.i_2.c(2131362645, rootView) as ImageView?
			if (imageClose != null) {
				missingId = 2131363233
				val rvGatherMic = h1.i_2.c(2131363233, rootView) as RecyclerView?
				if (rvGatherMic != null) {
					missingId = 2131363339
					val smartRefreshLayout = h1.i_2.c(2131363339, rootView) as SmartRefreshLayout?
					if (smartRefreshLayout != null) {
						missingId = 2131363482
						val tvGatherNumHint = h1.i_2.c(2131363482, rootView) as TextView?
						if (tvGatherNumHint != null) {
							missingId = 2131363558
							val tvGatherNumSetting = h1.i_2.c(2131363558, rootView) as TextView?
							if (tvGatherNumSetting != null) {
								missingId = 2131363730
								val tvGatherNumTitle = h1.i_2.c(2131363730, rootView) as TextView?
								if (tvGatherNumTitle != null) {
									missingId = 2131363832
									// This view must be present but is not kept;
									// GatherMemberBinding takes the root plus six views.
									if (h1.i_2.c(2131363832, rootView) as TextView? != null) {
										return GatherMemberBinding(
											rootView as BLConstraintLayout,
											imageClose,
											rvGatherMic,
											smartRefreshLayout,
											tvGatherNumHint,
											tvGatherNumSetting,
											tvGatherNumTitle
										)
									}
								}
							}
						}
					}
				}
			}
			// Reached only when a check returned null; missingId was set just before that check.
			val resourceName = rootView.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
	
	/**
	 * Wiring and the first load both happen inside mViewBinding?.run, so with no binding nothing
	 * is wired and nothing loads.
	 */
	override fun setupDialog() {
		super.setupDialog()
		mViewBinding?.run {
			imageClose.click {
				dismiss()
			}
			
			// Nothing happens while the last page reported zero members. With members listed, at
			// least one row must be ticked, and only the confirm action of the dialog calls
			// submitSelectedMembers; handleEvent below follows the same steps.
			tvGatherNumSetting.click {
				// 设置麦位数量
				if (totalMembers > 0) {
					if (getSelectNum() == 0) {
						ToastUtils.show(R.string.choose_users_first)
					} else {
						DialogUtils.showConfirm(
							content = ResourceUtils.getString(R.string.change_mic_num_tips, null),
							confirmText = ResourceUtils.getString(R.string.confirm, null),
							onConfirm = this@GatherMemberDialog::submitSelectedMembers
						)
					}
				}
			}
			
			rvGatherMic.run {
				layoutManager = LinearLayoutManager(context)
				adapter = gatherMemberAdapter
				itemAnimator = null
				setHasFixedSize(true)
				
				// 曝光范围内的条目刷新 SVGA 播放状态
				exposeUtils.attach(this) { start, end ->
					for (position in start..end) {
						// The visible range can run past the loaded rows, for example end = 12
						// with 10 items, so positions 10 to 12 are skipped.
						if (gatherMemberAdapter.items.size > position) {
							// The PayloadCheckSvgaPlay payload reaches the adapter's payload bind
							// for that row only.
							gatherMemberAdapter.notifyItemChanged(position, PayloadCheckSvgaPlay())
						}
					}
				}
			}
			
			// layout_empty is shown when the adapter holds no items, for example after a refresh
			// whose content list is empty.
			gatherMemberAdapter.isEmptyViewEnable = true
			gatherMemberAdapter.setEmptyViewLayout(
				this@GatherMemberDialog.context,
				R.layout.layout_empty
			)
			gatherMemberAdapter.setOnItemClickListener { _, _, position ->
				// 选择成员
				val entity = gatherMemberAdapter.items.getOrNull(position)
				if (entity != null) {
					// Ticking is refused once the count reaches maxSelect, but unticking is always
					// allowed. For example, with maxSelect 50 and 50 rows ticked, tapping a ticked
					// row clears it, while tapping an unticked row only shows the toast. A
					// position with no item is ignored.
					if (getSelectNum() >= maxSelect && !entity.isSelect) {
						ToastUtils.show(R.string.max_choose_100_music)
					} else {
						entity.isSelect = !entity.isSelect
						// Only that row gets a payload update, and the title count is then
						// recomputed over all loaded items.
						gatherMemberAdapter.notifyItemChanged(position, PayCheckSelect())
						updateTitle()
					}
				}
			}
			
			smartRefreshLayout.run {
				// Load-more appends the next page through loadMembers(false), which advances
				// VoiceRoomManager.gatherPageNo.
				setOnLoadMoreListener {
					loadMembers(false)
				}
			}
			
			// The first load resets the page number to 1 and replaces the list.
			loadMembers(true)
		}
	}
	
	/**
	 * 总麦位数
	 */
	var totalMembers = 0
	
	/**
	 * 最大可选人数
	 */
	var maxSelect = 50
	
	fun updateTitle() {
		mViewBinding?.run {
			// The title shows the ticked count over the limit, for example "3/50", counting ticks
			// on every page loaded so far.
			tvGatherNumTitle.text = ResourceUtils.getString(R.string.set_mic_number2, "${getSelectNum()}/$maxSelect")
		}
	}
	
	/**
	 * 获取选中项数量
	 */
	private fun getSelectNum(): Int {
		// Counts over all loaded items on each call, so rows on pages not yet loaded never count.
		return gatherMemberAdapter.items.filter { it.isSelect }.size
	}
	
	/**
	 * 加载麦位上成员
	 */
	fun loadMembers(isRefresh: Boolean) {
		// On success the page goes to showPage. On failure, a load-more rolls back the page number
		// that requestMembers advanced, so a retry asks for the same page. For example, page 3
		// fails, gatherPageNo goes from 3 back to 2, and the next load-more requests 3 again. The
		// matching spinner is then finished with a failure flag.
		val onResult: (Result<GatherMemberList>) -> Unit = { result ->
			result.onSuccess { data -> showPage(isRefresh, data) }
				.onFailure {
					if (!isRefresh) {
						VoiceRoomManager.gatherPageNo--
					}
					mViewBinding?.run {
						if (isRefresh) {
							smartRefreshLayout.finishRefresh(false)
						} else {
							smartRefreshLayout.finishLoadMore(false)
						}
					}
				}
		}
		// requestMembers changes gatherPageNo before sending, which is why the failure branch
		// above undoes it.
		requestMembers(isRefresh, onResult)
	}

	/** Shows one page of members: the success branch of loadMembers, and a page handed to ChangedCallback. */
	fun showPage(isRefresh: Boolean, data: GatherMemberList) {
				mViewBinding?.run {
					// Both values fall back to 0 when absent. With maxSelect 0, getSelectNum() >=
					// 0 always holds, so no unticked row can be ticked.
					maxSelect = data.voiceNum ?: 0
					totalMembers = data.total ?: 0
					updateTitle()
					// The button's label and background depend on whether any members exist: a
					// yellow gradient with the update label when total > 0, otherwise a grey fill
					// with the commit label. Its click does nothing in the second case.
					val hasMember = totalMembers > 0
					tvGatherNumSetting.run {
						if (hasMember) {
							text = ResourceUtils.getString(R.string.update, null)
							setTextColor(ResourceUtils.getColor(R.color.white_full))
							background = DrawableCreator.Builder()
								.setShape(DrawableCreator.Shape.Rectangle)
								.setCornersRadius(ResourceUtils.dp2px(28f))
								.setGradientAngle(0)
								.setGradientColor(ResourceUtils.getColor(R.color.yellow), ResourceUtils.getColor(R.color.lightYellow))
								.build()
						} else {
							text = ResourceUtils.getString(R.string.commit, null)
							setTextColor(ResourceUtils.getColor(R.color.appBackgroundColor))
							background = DrawableCreator.Builder()
								.setShape(DrawableCreator.Shape.Rectangle)
								.setCornersRadius(ResourceUtils.dp2px(28f))
								.setSolidColor(ResourceUtils.getColor(R.color.grayFF))
								.build()
						}
					}
					tvGatherNumHint.text = ResourceUtils.getString(R.string.gather_voice_num_tips, totalMembers.toString())
					// A refresh replaces the whole list, so earlier isSelect flags leave with the
					// old items. A load-more only appends pages that are not empty.
					if (isRefresh) {
						gatherMemberAdapter.submitList(data.content)
						smartRefreshLayout.finishRefresh()
						// 等页面重新布局后开始整理曝光数据
						smartRefreshLayout.postDelayed({
							flushExposeEvents()
						}, 500L)
					} else {
						if (data.content.isNotEmpty()) {
							gatherMemberAdapter.addAll(data.content)
						}
						smartRefreshLayout.finishLoadMore()
					}
					// A missing last flag counts as the last page, which stops further load-more.
					smartRefreshLayout.setNoMoreData(data.last ?: true)
				}
			}

	/**
	 * The page is set to 1 on refresh, or incremented for load-more, before the params are built,
	 * so the request carries the updated value. Pages hold 20 members of the current room. The
	 * params pass through RequestSigner.sign with the common params and the name "sn", then
	 * through encodeParams. The call is bound to this dialog through LifecycleBinder.
	 */
	private fun requestMembers(isRefresh: Boolean, onResult: (Result<GatherMemberList>) -> Unit) {
		if (isRefresh) {
			VoiceRoomManager.gatherPageNo = 1
		} else {
			VoiceRoomManager.gatherPageNo++
		}
		val params = arrayMapOf(
			"pageNo" to VoiceRoomManager.gatherPageNo,
			"pageSize" to 20,
			"roomUid" to RoomStateManager.roomUid()
		)
		HttpManager.prepare(false)
		RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
		Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/live/member/gather/list")
		val request = xe.i_2.c("/room/live/member/gather/list")
		request.b()
		val encryptedParams = HttpManager.encodeParams(params)
		// The success value is cast to GatherMemberList and the error to Throwable, and each is
		// wrapped in a Result so that one lambda in loadMembers handles both.
		LifecycleBinder.bind(request.e(RequestSigner.createParser(request.d, "data", encryptedParams, GatherMemberList::class.java, false)), this)
			.t({ data: Any? -> onResult(Result.success(data as GatherMemberList)) }, { error: Any? -> onResult(Result.failure(error as Throwable)) })
	}
	
	/**
	 * 提交成员已选接口
	 */
	fun submitSelectedMembers() {
		// Only ticked rows among the loaded items are sent. joinToString uses its default
		// separator, so uids 11 and 42 become "11, 42".
		val selected = gatherMemberAdapter.items.filter { it.isSelect }
		// Only success is handled: it shows a toast and closes the dialog. On failure the dialog
		// stays open with its selection.
		val onSubmitted: (Result<Any>) -> Unit = { result ->
			result.onSuccess {
				ToastUtils.show(R.string.gather_mic_settings_success)
				dismiss()
			}
		}
		val uids = selected.joinToString { it.uid.toString() }
		val params = arrayMapOf<String, Any?>(
			"roomUid" to RoomStateManager.roomUid(),
			"uids" to uids
		)
		HttpManager.prepare(false)
		RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
		Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/live/member/gather")
		val request = xe.i_2.d("/room/live/member/gather")
		request.b()
		request.f(HttpManager.encodeParams(params))
		// The body is parsed as Any, and a null body becomes Unit so that Result.success still
		// gets a value.
		LifecycleBinder.bind(request.e(Any::class.java), this)
			.t({ data: Any? -> onSubmitted(Result.success(data ?: Unit)) }, { error: Any? -> onSubmitted(Result.failure(error as Throwable)) })
	}
	
	/**
	 * 处理准备曝光的内容
	 */
	fun flushExposeEvents() {
		// Called 500 ms after a refresh, once the new rows have been laid out.
		exposeUtils.checkExposure()
	}
	
	/**
	 * Lazy, so setupDialog, getSelectNum and the companion functions all share one adapter,
	 * created on first access.
	 */
	private val gatherMemberAdapter by lazy {
		GatherMemberAdapter()
	}
	
	companion object {
		/** The mic-count setting was tapped: with members listed, asks to confirm sending the chosen ones (none chosen: a tip). */
		fun handleEvent(dialog: GatherMemberDialog) {
			// Mirrors the setting button's click in setupDialog: no members means no action.
			if (dialog.totalMembers <= 0) return
			if (dialog.getSelectNum() == 0) {
				ToastUtils.show(R.string.choose_users_first)
			} else {
				DialogUtils.showConfirm(
					content = ResourceUtils.getString(R.string.change_mic_num_tips, null),
					confirmText = ResourceUtils.getString(R.string.confirm, null),
					onConfirm = dialog::submitSelectedMembers
				)
			}
		}

		/** A page arrived through ChangedCallback (GUESS at the order: mic limit, total, rows, last page). */
		@JvmStatic
		fun applyMemberPage(dialog: GatherMemberDialog, isRefresh: Boolean, voiceNum: Int, total: Int, content: List<UserInfoEntity>, last: Boolean) =
			dialog.showPage(isRefresh, GatherMemberList(content = content, voiceNum = voiceNum, total = total, last = last, gatherMaxNum = 0))

		/** The rows start..end came into view: as in the list's exposure callback, each existing one refreshes its SVGA state. */
		fun onVisibleRangeChanged(dialog: GatherMemberDialog, start: Int, end: Int) {
			// A range with start > end, such as 5..4, runs no iterations.
			for (position in start..end) {
				if (dialog.gatherMemberAdapter.items.size > position) dialog.gatherMemberAdapter.notifyItemChanged(position, PayloadCheckSvgaPlay())
			}
		}
	}
}
