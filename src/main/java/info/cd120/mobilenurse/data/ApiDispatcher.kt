package info.cd120.mobilenurse.data

import android.annotation.SuppressLint
import android.util.Log
import info.cd120.mobilenurse.data.network.RequestHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException

class ApiDispatcher(private val mObserver: RequestView) {
  /**
   * Number of loading requests still in flight. It goes up on subscribe and down on success or
   * error, and the dialog hides only when it is back to 0.
   */
  var requestLoadingCount = 0
  var loadingListener: LoadingListener? = null
  private val mObserverManager: ObserverManager by lazy {
    ObserverManager()
  }

  fun <T> observe(tClass: Class<T>): RequestHolder<T> =
      mObserverManager.of(tClass)

  fun clearObservers() {
    mObserverManager.disposeAll()
  }

  fun callNamedWithLoading(value: String, vararg params: Any) =
      invokeService(RequestOptions().withName(value).withLoading(), params)

  fun callWithLoading(vararg params: Any) =
      invokeService(RequestOptions().withLoading(), params)

  fun callNamed(value: String, vararg params: Any) =
      invokeService(RequestOptions().withName(value), params)

  fun call(vararg params: Any) =
      invokeService(RequestOptions(), params)

  fun callSkipLoading(vararg params: Any) =
      invokeService(RequestOptions().withSkipLoading(), params)

  fun callNamedQuiet(value: String, vararg params: Any) =
      invokeService(RequestOptions().withName(value).withSilent(), params)

  fun callQuietWithLoading(vararg params: Any) =
      invokeService(RequestOptions().withSilent().withLoading(), params)

  fun callQuiet(vararg params: Any) =
      invokeService(RequestOptions().withSilent(), params)

  /**
   * Finds an ApiService method by name, if one is given, and by argument count. Each parameter
   * type must equal the argument's exact runtime class, so subclasses do not match.
   */
  private fun invokeService(options: RequestOptions, args: Array<out Any>) {
    // With no name and no arguments, any zero-argument method would match, so the call is
    // rejected.
    if (options.name.isEmpty() && args.isEmpty()) {
      mObserver.showError("Invalid call.")
      return
    }
    for (m in ApiService::class.java.methods) {
      if (options.name.isNotEmpty() && options.name != m.name) continue

      val pTypes = m.parameterTypes
      if (pTypes.size != args.size) continue

      if (pTypes.indices.any { pTypes[it] != args[it]::class.java }) {
        continue
      }
      // Only the first matching method is invoked; anything else thrown is swallowed.
      try {
        // Overwritten with the matched method's name so that an empty response can be published
        // under it.
        options.name = m.name
        @Suppress("UNCHECKED_CAST")
        val observable: Observable<Any> = m.invoke(
            ApiClient.instance.getApiService(),
            *args
        ) as Observable<Any>
        subscribe(options, observable)
      } catch (ex: Exception) {
        mObserver.showError("Invoke service error.\n${ex.message}")
      } finally {
        return
      }
    }
  }

  @SuppressLint("CheckResult")
  private fun subscribe(options: RequestOptions, observable: Observable<Any>) {
    // The second subscribeOn makes doOnSubscribe run on the main thread, so showLoading and the
    // counter change happen there. The request itself still runs on io.
    observable
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { subscription ->
          if (options.isLoading) {
            requestLoadingCount++
            Log.d("HIDTAG", "requestLoadingCount++ $requestLoadingCount")
            mObserver.showLoading()
          }
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ res ->
          Log.d("HIDTAG", "observable.subscribe.onNext: $res")
          if (options.isLoading) {
            decrementLoadingCount()
          }
          Log.d(ApiService.TAG, "onNext " + res.javaClass.canonicalName + " " + options.name)
          // Skip-loading requests tell the listener they are idle on every emission, whether or
          // not the loading dialog is involved.
          if (options.isSkipLoading) {
            loadingListener?.onIdle()
          }
          // A bare Object response has no payload, so the method name string is published instead.
          if (res.javaClass.canonicalName == Any::class.java.canonicalName) {
            publish(options.name)
            return@subscribe
          }
          // Only the first non-null field, in the order create, delete, update, result, list, is
          // published. An empty list publishes nothing.
          if (res is ResponseObject<*>) {
            Log.e(ApiService.TAG, "别扭的设计")
            println(res)
            if (res.create != null) {
              publish(res.create)
            } else if (res.delete != null) {
              publish(res.delete)
            } else if (res.update != null) {
              publish(res.update)
            } else if (res.result != null) {
              res.result?.apply {
                publish(this)
              }
            } else if (res.list != null) {
              res.list?.apply bl@{
                if (size == 0) {
                  return@bl
                }
                // 取得该对象的泛型的class
                val listType = this[0].javaClass
                println("listType = $listType")
                val singleType = listType
                println("singleType = $singleType")
                publish(this)
              }
            }
          } else {
            publish(res)
          }
        }, {
          Log.d("HIDTAG", "observable.subscribe.throwable: $it")
          if (options.isLoading) {
            decrementLoadingCount()
          }

          // Connection failures still release the loading count but show no error message.
          if (it !is ConnectException) {
            mObserver.showError(it.message ?: it.toString())
          }
        })
  }

  private fun publish(res: Any) {
    mObserverManager.publish(res)
  }

  private fun decrementLoadingCount() {
    requestLoadingCount--
    Log.d("HIDTAG", "requestLoadingCount--$requestLoadingCount")
    if (requestLoadingCount == 0) {
      mObserver.hideLoading()
    }
  }

  class RequestOptions {
    var name: String = ""
    var isLoading = false
      private set
    var isSkipLoading = false
      private set
    var isSilent = false
      private set

    fun withLoading(): RequestOptions {
      this.isLoading = true
      return this
    }

    fun withName(name: String): RequestOptions {
      this.name = name
      return this
    }

    fun withSilent(): RequestOptions {
      this.isSilent = true
      return this
    }

    fun withSkipLoading(): RequestOptions {
      this.isSkipLoading = true
      return this
    }


  }

  interface LoadingListener {
    fun onIdle()
  }

}
