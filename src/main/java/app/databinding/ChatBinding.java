package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The one-to-one chat page's views under the names its helpers use; the page's binding
 * (app.binding.CountdownBinding) answers them with its own views.
 */
public interface ChatBinding extends ViewBinding {
    EditText getInputEdit();

    RecyclerView getMessageList();

    /** The follow status of the chat partner, hidden once followed. */
    View getFollowView();

    TextView getNickText();

    /** The voice/text toggle (its tag is the image it shows). */
    ImageView getEmojiButton();

    /** The emoji/keyboard toggle. */
    ImageView getVoiceButton();

    /** The hold-to-talk button. */
    TextView getRecordButton();

    /** The recording animation. */
    LottieAnimationView getWaveView();

    View getViewOutSide();
}
