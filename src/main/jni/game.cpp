// The game's native side of the Java bridge: the store's product ids and what each product gives,
// and the game's answer to a loaded banner.
#include <jni.h>
#include <string.h>

#ifdef __ANDROID__
#include <android/log.h>
#define LOG(...) __android_log_print(ANDROID_LOG_DEBUG, "AdsManager", __VA_ARGS__)
#else
#include <stdio.h>
#define LOG(...) (fprintf(stderr, __VA_ARGS__), fputc('\n', stderr))
#endif

// Product ids, Base64 URL_SAFE | NO_WRAP encoded as GooglePlayIAP expects them
static const char *SKU_FULL_UPGRADE = "Y29tLmN5dmFsaXgudW5ibG9ja21la2l0dHkuZnVsbHVwZ3JhZGU=";
static const char *SKU_HINTS[] =
{
	"Y29tLmN5dmFsaXgudW5ibG9ja21la2l0dHkuaGludHM5",
	"Y29tLmN5dmFsaXgudW5ibG9ja21la2l0dHkuaGludHMxOQ==",
	"Y29tLmN5dmFsaXgudW5ibG9ja21la2l0dHkuaGludHMzOQ=="
};
static const int HINT_AMOUNTS[] = { 9, 19, 39 };

static bool isSKU(JNIEnv *env, jstring sku, const char *expected)
{
	const char *chars = env->GetStringUTFChars(sku, NULL);
	bool same = strcmp(chars, expected) == 0;
	env->ReleaseStringUTFChars(sku, chars);
	return same;
}

extern "C"
{

JNIEXPORT jboolean JNICALL Java_com_cyvalix_googleplay_iap_GooglePlayIAP_isSKUFullUpgrade(JNIEnv *env, jobject, jstring sku)
{
	return isSKU(env, sku, SKU_FULL_UPGRADE);
}

JNIEXPORT jint JNICALL Java_com_cyvalix_googleplay_iap_GooglePlayIAP_hintAmount(JNIEnv *env, jobject, jstring sku)
{
	for (int i = 0; i < 3; i++)
	{
		if (isSKU(env, sku, SKU_HINTS[i]))
			return HINT_AMOUNTS[i];
	}
	return 0;
}

JNIEXPORT jstring JNICALL Java_com_cyvalix_googleplay_iap_GooglePlayIAP_getSKUFullUpgrade(JNIEnv *env, jobject)
{
	return env->NewStringUTF(SKU_FULL_UPGRADE);
}

JNIEXPORT jstring JNICALL Java_com_cyvalix_googleplay_iap_GooglePlayIAP_getSKUHints9(JNIEnv *env, jobject)
{
	return env->NewStringUTF(SKU_HINTS[0]);
}

JNIEXPORT jstring JNICALL Java_com_cyvalix_googleplay_iap_GooglePlayIAP_getSKUHints19(JNIEnv *env, jobject)
{
	return env->NewStringUTF(SKU_HINTS[1]);
}

JNIEXPORT jstring JNICALL Java_com_cyvalix_googleplay_iap_GooglePlayIAP_getSKUHints39(JNIEnv *env, jobject)
{
	return env->NewStringUTF(SKU_HINTS[2]);
}

JNIEXPORT void JNICALL Java_com_cyvalix_unblockme_ads_AdsManager_nativeAdReceived(JNIEnv *, jclass)
{
	LOG("Banner ad received");
}

}
