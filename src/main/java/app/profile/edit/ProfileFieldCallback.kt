/*
 * Applies a value confirmed in a profile dialog or picker. It shows the value in the matching text
 * view of the binding and sends it to UserProfileApi.updateUserInfo. Type 0 is country, 1 is
 * nickname and any other type is signature.
 */
package app.profile.edit

import app.binding.DialogBinding
import callback.ResultCallback
import app.chat.dialog.ObjectFactory
import app.factory.UserProfileApi
import com.nw.nawa.voice.database.entity.CountryDBEntity

/**
 * 资料修改回调：0 国家，1 昵称，其他 个人简介
 */
class ProfileFieldCallback(private val binding:DialogBinding, private val fragment:EditUserInfoFragment, private val type: Int) : ResultCallback {
    override fun invoke(result:Any?): Any{
        when(type){
            0->{
                // The cast throws if type 0 receives anything but a CountryDBEntity. The view
                // shows simpleCode, while the update sends regionId.
                result as CountryDBEntity
                binding.tvCountry.text = result.simpleCode
                UserProfileApi.updateUserInfo(fragment,
                    regionId = result.regionId, callback = ObjectFactory(20)::invoke)
            }
            1->{
                result as String
                binding.tvNickname.text =  result
                UserProfileApi.updateUserInfo(fragment, nickname = result)
            }
            else->{
                result as String
                binding.tvUserDesc.text = result
                UserProfileApi.updateUserInfo(fragment, signature = result)
            }
        }
        return Unit
    }
}
