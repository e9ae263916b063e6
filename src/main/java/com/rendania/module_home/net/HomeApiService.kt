package com.rendania.module_home.net

import com.blankj.utilcode.util.AppUtils
import com.rendania.module_home.ui.bean.BannerResponse
import com.rendania.module_home.ui.bean.ConfigBean
import com.rendania.module_home.ui.bean.NewVersionBean
import com.rendania.module_home.ui.bean.UserLoginDTO
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.comm.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The home module's calls on the shared Retrofit; config, upgrade and login info are the
 * endpoints CommApiService also names.
 */
interface HomeApiService {

    // 首页轮播图
    @GET("lvtrans/user/config/getBanners")
    suspend fun getBannerList(): BaseResponse<BannerResponse>

    // 获取服务端配置
    @GET("lvtrans/user/config/getConfigs")
    suspend fun getConfig(
        @Query("version") version: String = AppUtils.getAppVersionName(),
        @Query("buildCode") buildCode: Int = AppUtils.getAppVersionCode(),
        @Query("platform") platform: Int = 1,
        @Query("lang") language: String
    ): BaseResponse<ConfigBean>

    // 检测更新
    @GET("lvtrans/user/notify/upgrade")
    suspend fun getNewVersion(
        @Query("version") version: String = AppUtils.getAppVersionName(),
        @Query("platform") platform: Int = 1,
        @Query("lang") language: String,
        @Query("channel") channel: Int = if (ChannelHelper.isGoogle()) 1 else 0
    ): BaseResponse<NewVersionBean>

    // 保存用户信息
    @Headers("Content-Type:application/json")
    @POST("/lvtrans/user/loginInfo/save")
    suspend fun saveUserInfo(@Body params: UserLoginDTO): BaseResponse<UserLoginDTO>
}
