/*
 * Packs many unrelated zero-argument computations into one function object. The constructor fixes
 * a captured value and a case number, and invoke picks the branch for that number, casting the
 * captured value to the type that branch expects. Cases 13 and 19 share computeInt, whose Int
 * result invoke returns boxed. Any number outside 0 to 19 falls to the last branch, which reads
 * peer certificates from a TLS connection. A captured value of the wrong type for its case fails
 * with a ClassCastException at the cast.
 */
package app.dispatch2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.support.v4.media.session.t_2

import actions.Runner
import androidx.activity.d_2
import androidx.lifecycle.j1_2
import androidx.navigation.NavBackStackEntryState

import builders.Descriptors
import components.Component
import counters.CountHolder
import descriptors.ContextualDescriptor
import descriptors.DescriptorImpl
import descriptors.ElementDescriptor
import descriptors.OpenKind
import dynamic.ProgressDestination
import dynamic.ProgressFragmentNavigator
import metrics.histogram.HistogramReporter
import metrics.histogram.HistogramSink
import host.HostFragment
import ids.CompositeId
import inject.InstanceProvider
import lambdas.DescriptorLambda
import listutil.BackStackDeque
import lists.RecyclerHelper
import lists.RecyclerHost
import nav.BackStackViewModel
import nav.BaseNavController
import nav.ButtonVariant1Binding
import nav.DeepLinkMatcher
import nav.HostNavController
import owners.OwnerUtils
import progress.DefaultProgressFragment
import providers.ComponentProvider
import serializers.OpenPolymorphicSerializer
import store.DatabaseRepository
import store.RepositoryImpl
import stubs.StubHolder
import templates.TemplateStorage
import themed.ResourceWrapperContext
import themed.WrappedResources
import time.Timestamp
import tls.TlsConnection

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar

import kotlin.jvm.internal.Lambda

/**
 * Arity 0 is passed to Lambda because invoke takes no arguments; both fields are fixed at
 * construction, so an instance runs the same branch on every call.
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    // Integer-valued branches shared by cases 13 and 19
    fun computeInt(): Int {
        // Only case 13 reads a stored count; every other index, including 19, treats captured as a
        // DescriptorImpl and hashes it together with its type parameters.
        return when (caseIndex) {
            13 -> (captured as CountHolder).count
            else -> {
                val descriptor = captured as DescriptorImpl
                Descriptors.computeHashCode(descriptor, descriptor.typeParameters)
            }
        }
    }

    override fun invoke(): Any? {
        return when (caseIndex) {
            // The file producer is invoked on each call, and the file's absolute path is recorded
            // in a process-wide set so one path cannot be claimed twice.
            0 -> ((captured as SingleProcessStore).produceFile.invoke() as File).run {
                // The lock makes the check and the insertion one step; without it two threads
                // could both see the path as absent and both succeed.
                synchronized(SingleProcessStore.activeFilesLock) {
                    // Set.add returns false when the path is already present, for example when a
                    // second store is created on the same file while the first is still
                    // registered.
                    if (!SingleProcessStore.activeFiles.add(absolutePath)) {
                        error(
                            "There are multiple DataStores active for the same file: $this. You should either maintain your " +
                                "DataStore as a singleton or confirm that there is no two DataStore's active on the same file " +
                                "(by confirming that the scope is cancelled)."
                        )
                    }
                }
                return@run this
            }
            1 -> OwnerUtils.resolve(captured as j1_2)
            2 -> (captured as BaseNavController).let {
                return@let ButtonVariant1Binding(it.context, it.navigatorProvider)
            }
            3 -> DeepLinkMatcher(captured as String, null, null)
            4 -> (captured as ProgressFragmentNavigator).let {
                val destination = ProgressDestination(it)
                destination.className = DefaultProgressFragment::class.java.name
                destination.id = com.animalsounds.natureringtoneapp.R.id.dfn_progress_fragment
                destination.label = null
                destination
            }
            5 -> (captured as HostFragment).let {
                // checkNotNull throws IllegalStateException with this message when the fragment
                // has no context, so this case must run only after attachment.
                val context = checkNotNull(it.currentContext()) {
                    "NavController cannot be created before the fragment is attached"
                }
                val navController = HostNavController(context)
                // Moves the controller's lifecycle observer from any previous owner to this
                // fragment; removing it first keeps it from being registered on two lifecycles.
                if (it != navController.lifecycleOwner) {
                    val observer = navController.lifecycleObserver
                    navController.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    navController.lifecycleOwner = it
                    it.lifecycleRegistry.addObserver(observer)
                }
                val viewModelStore = it.viewModelStore()
                val factory = BackStackViewModel.factory
                // The BackStackViewModel obtained from the fragment's store and factory replaces
                // the controller's one only when they differ, and that swap is allowed only while
                // the back queue is empty, otherwise check throws.
                if (navController.viewModel !=
                    t_2(viewModelStore, factory, 0).k(BackStackViewModel::class.java) as BackStackViewModel
                ) {
                    check(navController.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    navController.viewModel =
                        t_2(viewModelStore, factory, 0).k(BackStackViewModel::class.java) as BackStackViewModel
                }
                // The fragment gets its hook on the controller before any saved state is restored
                // or a graph is set.
                it.onCreateNavHostController(navController)
                // consumeRestoredStateForKey hands the bundle back once and then drops it, so this
                // restore runs only on the first creation after a state save.
                val navControllerState = it.savedStateRegistryController.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navControllerState != null) {
                    navControllerState.classLoader = navController.context.classLoader
                    navController.navigatorStateToRestore =
                        navControllerState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore =
                        navControllerState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Clearing first keeps stale saved stacks from mixing with the restored ones.
                    backStackStates.clear()
                    val backStackDestIds = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two arrays are parallel: index i pairs destination id
                    // backStackDestIds[i] with backStackIds[i]; if either array is missing, no
                    // pairs are restored.
                    if (backStackDestIds != null && backStackIds != null) {
                        backStackDestIds.forEachIndexed { index, destId ->
                            navController.backStackMap.put(destId, backStackIds[index])
                        }
                    }
                    // Each saved id names its own parcelable array under a key ending in that id;
                    // ids whose array is absent are skipped.
                    navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")?.forEach { id ->
                        val savedStates =
                            navControllerState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (savedStates != null) {
                            // Sized to the array so the deque holds every entry in its saved
                            // order.
                            val deque = BackStackDeque<NavBackStackEntryState>(savedStates.size)
                            for (savedState in savedStates) {
                                deque.addLast(savedState as NavBackStackEntryState)
                            }
                            backStackStates.put(id, deque)
                        }
                    }
                    navController.deepLinkHandled =
                        navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registering the provider lets the controller's state be written back under the
                // same key that was just consumed.
                it.savedStateRegistryController.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", d_2(navController, 3))
                val graphIdState = it.savedStateRegistryController.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A graph id restored from saved state overrides the one the fragment held.
                if (graphIdState != null) {
                    it.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                it.savedStateRegistryController.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId", d_2(it, 4))
                val graphId = it.graphId
                // Zero means no graph id, so the fragment arguments are tried next; arguments that
                // also give 0 leave the controller without a graph.
                if (graphId != 0) {
                    navController.setGraph(
                        (navController.navInflaterDelegate.value as ButtonVariant1Binding).inflate(graphId),
                        null
                    )
                } else {
                    val arguments = it.arguments
                    // Missing arguments or a missing key both give 0, and start destination args
                    // go only with the argument graph, while a stored graph id is set with null
                    // args.
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.setGraph(
                            (navController.navInflaterDelegate.value as ButtonVariant1Binding).inflate(argumentGraphId),
                            startDestinationArgs
                        )
                    }
                }
                return@let navController
            }
            6 -> {
                captured as StubHolder
                throw NullPointerException()
            }
            7 -> (captured as HistogramSink).let {
                return@let HistogramReporter(it)
            }
            8 -> ComponentProvider(captured as Component, 1)
            // The provider is queried on every call, and its result is cast to RepositoryImpl
            // before its data is read.
            9 -> ((captured as InstanceProvider<*>).get() as RepositoryImpl).data
            10 -> WrappedResources(ResourceWrapperContext.superResources(captured as ResourceWrapperContext))
            11 -> (captured as Runner).let {
                // Runs the action for its side effect and returns Unit, since invoke must yield a
                // value.
                it.execute()
                Unit
            }
            12 -> (captured as CompositeId).let {
                // Joins parts with '#', inserting the tag only when non-empty: prefix "a", tag "",
                // suffix "b" gives "a#b", while tag "t" gives "a#t#b".
                return@let "${it.prefix}${if (it.tag.isNotEmpty()) "#" + it.tag else ""}#${it.suffix}"
            }
            13 -> computeInt()
            14 -> (captured as RecyclerHost).let {
                val recyclerView = it.getRecyclerView()
                // Returns null when the host has no RecyclerView, otherwise a helper bound to both
                // the view and its host.
                recyclerView?.let { view -> RecyclerHelper(view, it) }
            }
            // A new Calendar in the shared time zone is created on each call and set to the
            // captured instant.
            15 -> Calendar.getInstance(Timestamp.timeZone).let {
                it.timeInMillis = (captured as Timestamp).millis
                return@let it
            }
            16 -> (captured as DatabaseRepository).let {
                val access = it.access
                val tracker = access.tracker
                // Locking the tracker keeps opening the database, bumping the open count and
                // recording the current thread as one step for any other code that locks the same
                // tracker.
                val database = synchronized(tracker) {
                    tracker.database = (tracker.helper as SQLiteOpenHelper).writableDatabase
                    // Each call raises openCount by one.
                    tracker.openCount++
                    @Suppress("UNCHECKED_CAST")
                    (tracker.threads as MutableSet<Thread>).add(Thread.currentThread())
                    return@synchronized tracker.database as SQLiteDatabase
                }
                access.wrap(database)
            }
            17 -> {
                // Stays null if MD5 is unavailable; the failure is logged through the storage's
                // error logger and null is returned instead of an exception.
                var digest: MessageDigest? = null
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (captured as TemplateStorage).errorLogger.logError(
                        IllegalStateException("Storage cannot work with templates!", e)
                    )
                }
                digest
            }
            18 -> {
                val serializer = captured as OpenPolymorphicSerializer
                // The descriptor is built with no element descriptors, and the serializer is
                // handed, with case 6, to DescriptorLambda as the builder argument.
                val descriptor = Descriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind.instance,
                    arrayOf<ElementDescriptor>(),
                    DescriptorLambda(serializer, 6)
                )
                // Wrapping ties the built descriptor to the serializer's base class.
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            19 -> computeInt()
            else -> {
                (captured as TlsConnection).let {
                    // The handshake is asserted non-null, so !! throws NullPointerException when
                    // it is absent, and a certificate that is not X509 throws ClassCastException
                    // at its cast.
                    it.handshake!!.peerCertificates().map { certificate -> certificate as X509Certificate }
                }
            }
        }
    }
}
