/*
 * Binds CountryDBEntity rows into CountryViewHolder items, using the same holder for every view
 * type. For each row it loads the entity's image into the avatar, writes a localized country name
 * to the subtitle, and passes the region code with a "+" prefix to the name field.
 */
package app.country;

import app.binding.AvatarInfoBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.database.entity.CountryDBEntity;

import app.handler.LocaleUtils;

import app.image.ImageLoader;

import app.text.CommonUtils;

import app.adapter.BaseBindingAdapter;

public final class CountryListAdapter extends BaseBindingAdapter {

    @Override
    public RecyclerView.ViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return new CountryViewHolder(parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        CountryDBEntity countryEntity = (CountryDBEntity) data;
        if (countryEntity == null) return;

        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        AvatarInfoBinding binding = holder.binding;

        ImageLoader.loadImage(countryEntity.getImgFileUrl(), binding.avatar);

        String appLanguage = LocaleUtils.getAppLanguage();
        // Only the exact tag "ar-AE" selects the Arabic name. Any other language, including other
        // Arabic tags, falls back to the English name.
        String countryName = appLanguage.equals("ar-AE") ? countryEntity.getNameAr() : countryEntity.getNameEn();
        binding.subtitleText.setText(countryName);
        CommonUtils.setPrefixedText("+", countryEntity.getRegionCode(), binding.nameText);
    }
}
