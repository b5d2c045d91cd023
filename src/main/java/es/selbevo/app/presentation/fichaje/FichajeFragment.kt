/*
 * Lets the user clock in and out with their device location, lists past clock records with the
 * hours worked, and shows a month calendar with colour markers and a per-day event list.
 * onViewCreated binds the layout, then wires the button, the calendar and the view model observers
 * in that order. A button tap runs a chain of checks (GPS on, permission, current location) that
 * ends in viewModel.postFichaje. Each emitted record list sets the in/out state, the list and the
 * running total. A time-tick receiver, live between onStart and onStop, refreshes the total every
 * minute, while selectedDate ties the calendar cells to the event list.
 */
package es.selbevo.app.presentation.fichaje

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import es.selbevo.app.MainFragment
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.Datepicker2CalendarDayBinding
import es.selbevo.app.databinding.Datepicker2CalendarHeaderBinding
import es.selbevo.app.databinding.FragmentFichajeBinding
import es.selbevo.app.presentation.datepicker.displayText
import es.selbevo.app.repository.datepicker.getColorCompat
import es.selbevo.app.repository.datepicker.setTextColorRes
import es.selbevo.app.repository.fichaje.FichajeBodyRequest
import es.selbevo.app.repository.fichaje.FichajeDTO
import java.net.Inet4Address
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

class FichajeFragment :
    BaseFragment<FragmentFichajeBinding>(R.layout.fragment_fichaje) {

    private val viewModel: FichajeViewModel by viewModels { FichajeViewModelFactory() }
    /**
     * Milliseconds from closed check-in intervals only; the time since an open check-in is added
     * on top at display time.
     */
    private var total = 0L
    /**
     * True when the last record has tipo_check 0, meaning an interval is open: the button then
     * reads CHECK OUT and the next post sends tipo_check 1.
     */
    private var check = false
    /**
     * Epoch millis of the newest record; 0 means no records were loaded yet, and updateTimerText
     * then shows nothing.
     */
    private var lastHour = 0L
    /**
     * Used both to parse record fecha values and to format the timestamp that is posted, so posted
     * and listed times share one pattern.
     */
    private val timeFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Created on the first location request and reused by later taps.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Recreated in every onStart and unregistered in onStop, so onStop must only run after onStart
     * has assigned it.
     */
    private lateinit var _broadcastReceiver: BroadcastReceiver

    /**
     *
     * CALENDARIO
     *
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        /**
         * Row of day-name labels; MonthHeaderBinder casts each child to TextView and indexes
         * daysOfWeek by position, so the row must hold only TextViews, at most seven of them.
         */
        val legendLayout = Datepicker2CalendarHeaderBinding.bind(view).legendLayout.root
    }

    /**
     * Not private so the local MonthHeaderBinder can read it through its fragment reference.
     */
    val typeFace: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

    /**
     * Lists the events of the selected date; updateAdapterForDate replaces its contents in place.
     */
    private val flightsAdapter = CalendarEventAdapter()
    /**
     * Events keyed by calendar date; built once per fragment instance, so the dates follow the
     * month current when the fragment was created.
     */
    private val flights = generateFlights().groupBy { it.time.toLocalDate() }

    /**
     * Null when no day is selected; read by the day binder for the highlight, set by day clicks
     * and cleared by month scrolling.
     */
    var selectedDate: LocalDate? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set first because every setup step below reads it.
        set_binding(FragmentFichajeBinding.bind(view))
        setupView()
        setupCalendar()
        setupViewModel()
    }

    private fun setupView() {


        binding.btnFichaje.setOnClickListener {
            // getLocation disables the button until the attempt ends; the spinner is hidden by the
            // error and fichajes observers.
            getLocation()
            binding.loading.visibility = View.VISIBLE
        }

        binding.rvFichajes.apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        binding.myToolbar.setNavigationOnClickListener {
            // Opens the drawer only when this fragment sits two levels below a MainFragment;
            // otherwise the tap does nothing.
            val mainFragment = parentFragment?.parentFragment as? MainFragment
            mainFragment?.openDrawer()
        }

    }

    private fun setupCalendar() {
        binding.exFiveRv.adapter = flightsAdapter
        binding.exFiveRv.layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.exFiveRv.adapter?.notifyDataSetChanged()

        // Starts the week on Monday; its first element is also passed to setup as the first day of
        // the week.
        val daysOfWeek = daysOfWeek(firstDayOfWeek = DayOfWeek.MONDAY)
        val currentMonth = YearMonth.now()
        // Range of thirteen months: six before the current one, the current one, and six after.
        val startMonth = currentMonth.minusMonths(6)
        val endMonth = currentMonth.plusMonths(6)

        // Installs the day binder before setup so the first cells drawn already use it.
        configureBinders()


        binding.exFiveCalendar.setup(startMonth, endMonth, daysOfWeek.first())
        binding.exFiveCalendar.scrollToMonth(currentMonth)
        binding.exFiveMonthYearText.text = currentMonth.displayText()

        // Any month scroll drops the selection: the old cell is redrawn without its highlight and
        // the event list empties. Example: with the 17th selected, swiping to the next month
        // leaves nothing selected and an empty list.
        binding.exFiveCalendar.monthScrollListener = { month ->
            binding.exFiveMonthYearText.text = month.yearMonth.displayText()

            if (selectedDate != null) {
                // The date is captured before clearing so that cell can still be redrawn.
                val oldDate = selectedDate
                selectedDate = null
                binding.exFiveCalendar.notifyDateChanged(oldDate!!)
                updateAdapterForDate(null)
            }
        }

        binding.exFiveNextMonthImage.setOnClickListener {
            // Steps from the first visible month; if none is visible, the tap is ignored.
            binding.exFiveCalendar.findFirstVisibleMonth()?.let {
                binding.exFiveCalendar.smoothScrollToMonth(it.yearMonth.nextMonth)
            }
        }

        binding.exFivePreviousMonthImage.setOnClickListener {
            binding.exFiveCalendar.findFirstVisibleMonth()?.let {
                binding.exFiveCalendar.smoothScrollToMonth(it.yearMonth.previousMonth)
            }
        }

        // Receives the fragment only so it can apply its typeface to the labels.
        class MonthHeaderBinder(private val daysOfWeek: List<DayOfWeek>, private val fragment: FichajeFragment) :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                // The legend is filled in only once per container.
                if (container.legendLayout.tag == null) {
                    // The tag marks the container as filled. Day names do not change between
                    // months, so later binds of a reused header skip this block. Example: index 0
                    // gets the Monday label.
                    container.legendLayout.tag = data.yearMonth
                    container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                        tv.text = daysOfWeek[index].displayText()
                        tv.setTextColorRes(R.color.example_5_text_grey)
                        tv.typeface = fragment.typeFace
                    }
                }
            }
        }

        binding.exFiveCalendar.monthHeaderBinder = MonthHeaderBinder(daysOfWeek, this)
    }


    private fun setupViewModel() {
        viewModel.apply {
            // An error only hides the spinner; nothing is shown to the user here.
            error.observe(viewLifecycleOwner) {
                binding.loading.visibility = View.GONE
            }

            fichajes.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    // The newest record decides the state. Example: a last tipo_check of 0 gives
                    // check = true and a red-style CHECK OUT button.
                    check = it.last().tipo_check == 0
                    // Reset before updateTimer, which adds to total; without it, each new emission
                    // would count the same intervals again.
                    total = 0L
                    // fecha must match the yyyy-MM-dd HH:mm:ss pattern; a value that does not
                    // parse throws here.
                    lastHour = timeFormat.parse(it.last().fecha)!!.time

                    if (check) {
                        binding.btnFichaje.text = "CHECK OUT"
                        binding.btnFichaje.setBackgroundColor(
                            resources.getColor(
                                R.color.fichajeOut,
                                requireContext().theme
                            )
                        )
                    } else {
                        binding.btnFichaje.text = "CHECK IN"
                        binding.btnFichaje.setBackgroundColor(
                            resources.getColor(
                                R.color.fichajeIn,
                                requireContext().theme
                            )
                        )
                    }

                    binding.tvNoFichajes.visibility = View.GONE
                    binding.rvFichajes.visibility = View.VISIBLE
                    // A new adapter is built for each emitted list.
                    binding.rvFichajes.adapter = FichajeAdapter(it)

                    binding.btnFichaje.isEnabled = true
                    updateTimer(it)
                } else {
                    // An empty list only re-enables the button; the check, total and visibility of
                    // the empty-state text stay as they were.
                    binding.btnFichaje.isEnabled = true
                }

                binding.loading.visibility = View.GONE
            }
        }
    }


    /**
     * Adds the gap between every record with tipo_check 0 and the record right after it. Example:
     * 09:00 (0), 13:00 (1), 14:00 (0) adds 4h from the first pair and skips the second, whose
     * start is a 1. The last record never starts a closed interval, because the loop stops one
     * short.
     */
    private fun updateTimer(fichajes: List<FichajeDTO>) {
        for (x in 0 until fichajes.size - 1) {
            val startTime = timeFormat.parse(fichajes[x].fecha)!!.time
            if (fichajes[x].tipo_check == 0) total += timeFormat.parse(fichajes[x + 1].fecha)!!.time - startTime
        }
        lastHour = timeFormat.parse(fichajes.last().fecha)!!.time

        updateTimerText()

    }

    private fun updateTimerText() {
        // Skips the update until records have been loaded at least once.
        if (lastHour == 0L) return
        var showTime = total
        // An open interval counts live, up to the current clock. Example: 16,200,000 ms becomes
        // 16200 s and then 270 min, shown as 4H 30mins.
        if (check) showTime += System.currentTimeMillis() - lastHour
        binding.tvTotal.text = "${showTime / 1000 / 60 / 60}H ${showTime / 1000 / 60 % 60}mins"
    }


    override fun onResume() {
        super.onResume()
        // Catches up the live total after time away, but only once the record list has had a
        // value.
        if (viewModel.fichajes.isInitialized) updateTimerText()
    }

    override fun onStart() {
        super.onStart()

        // BroadCast
        _broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                when {
                    (intent.action!!.compareTo(Intent.ACTION_TIME_TICK) == 0) -> {
                        updateTimerText()
                    }
                }
            }
        }

        ContextCompat.registerReceiver(
            requireContext(),
            _broadcastReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // BroadCast
        requireContext().unregisterReceiver(_broadcastReceiver)
    }

    private fun getLocation() {
        // Every branch that ends without a fix turns the button back on; a successful fix turns it
        // back on after posting.
        binding.btnFichaje.isEnabled = false

        var lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        lm?.let {
            var gps_enabled = false
            try {
                // Any exception from the provider check is treated as GPS being off.
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
            }
            if (!gps_enabled) {
                showLocationDisabledAlert()
            } else {
                // Only coarse permission is checked here, though askPermisions requests both fine
                // and coarse.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    askPermisions()
                } else {
                    val cts = CancellationTokenSource()
                    if (fusedLocationClient == null)
                        fusedLocationClient =
                            LocationServices.getFusedLocationProviderClient(requireActivity())
                    fusedLocationClient!!.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        cts.token
                    )
                        .addOnCompleteListener { location ->
                            // The screen was left before the fix came.
                            if (view == null) return@addOnCompleteListener
                            // Success alone is not enough: the task can complete with a null
                            // location.
                            if (location.isSuccessful && location.result != null) {
                                // The timestamp is taken when the fix arrives, in the same pattern
                                // the record list is parsed with.
                                val fecha = timeFormat.format(System.currentTimeMillis())

                                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                                // Obtiene la dirección IP del dispositivo
                                val deviceIpAddress = getDeviceIpAddress(connectivityManager)

                                // info dispositivo requests
                                val fichaje = FichajeBodyRequest(
                                    fecha = fecha,
                                    tipo_check = if (check) 1 else 0,
                                    longitud = location.result.longitude,
                                    latitud = location.result.latitude,
                                    marca = Build.BRAND,
                                    modelo = Build.MODEL,
                                    version_android = Build.VERSION.SDK_INT,
                                    ip = deviceIpAddress,
                                    nombre_dispositivo = Build.DEVICE
                                )

                                // The button label and state change only when the view model emits
                                // the updated record list.
                                viewModel.postFichaje(fichaje)
                                binding.btnFichaje.isEnabled = true
                            }else{
                                binding.btnFichaje.isEnabled = true
                                Toast.makeText(
                                    requireContext(),
                                    "Error al obtener la ubicación",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                }
            }
        }

    }

    private fun getDeviceIpAddress(connectivityManager: ConnectivityManager): String {
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
        val linkAddresses = linkProperties?.linkAddresses ?: listOf()

        for (linkAddress in linkAddresses) {
            val address = linkAddress.address
            if (address is Inet4Address && !address.isLoopbackAddress && address.isSiteLocalAddress) {
                return address.hostAddress
            }
        }

        return "0.0.0.0"
    }

    private fun showLocationDisabledAlert() {
        showAlertDialog {
            setTitle("Ubicación desactivada")
            setMessage("Activa la ubicación del dispositivo para poder fichar")
            setPositiveButton(android.R.string.ok, null)
        }
        // Re-enables the button because this tap ends here without a request.
        binding.btnFichaje.isEnabled = true
    }

    private fun askPermisions() {
        val permisosNecesarios = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        // The request code 155 must match the check in onRequestPermissionsResult.
        requestPermissions(permisosNecesarios, 155)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 155) {
            // Indexes 0 and 1 follow the fine-then-coarse order from askPermisions. Both must be
            // granted before getLocation runs again, which repeats the GPS check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                getLocation()
            } else {
                binding.btnFichaje.isEnabled = true
            }
        }
    }


    /**
     * A null date, or a date with no events, leaves the list empty.
     */
    internal fun updateAdapterForDate(date: LocalDate?) {
        flightsAdapter.flights.clear()
        flightsAdapter.flights.addAll(flights[date].orEmpty())
        flightsAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a fixed set of events relative to the current month: days 3, 12, 17 and 22 of this
     * month, the 13th of the next and the 9th of the previous. Each colour is a resource id used
     * for a calendar marker, and day 17 holds three events.
     */
    private fun generateFlights(): List<Flight> {
        return buildList {
            val currentMonth = YearMonth.now()
            add(
                Flight(
                    time = currentMonth.atDay(17).atTime(14, 0),
                    from = Flight.Airport("Lagos", "LOS"),
                    to = Flight.Airport("Abuja", "ABV"),
                    color = R.color.llamadaEntrante
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(17).atTime(21, 30),
                    from = Flight.Airport("Enugu", "ENU"),
                    to = Flight.Airport("Owerri", "QOW"),
                    color = R.color.llamadaRechazada
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(17).atTime(22, 30),
                    from = Flight.Airport("Enugu", "ENU"),
                    to = Flight.Airport("Owerri", "QOW"),
                    color = R.color.llamadaSaliente
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(22).atTime(13, 20),
                    from = Flight.Airport("Ibadan", "IBA"),
                    to = Flight.Airport("Benin", "BNI"),
                    color = R.color.colorSecondary
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(22).atTime(17, 40),
                    from = Flight.Airport("Sokoto", "SKO"),
                    to = Flight.Airport("Ilorin", "ILR"),
                    color = R.color.colorIntermedio
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(12).atTime(13, 20),
                    from = Flight.Airport("Sevilla", "SEV"),
                    to = Flight.Airport("Barcelona", "BCN"),
                    color = R.color.calendarGreen
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(3).atTime(20, 0),
                    from = Flight.Airport("Makurdi", "MDI"),
                    to = Flight.Airport("Calabar", "CBQ"),
                    color = R.color.colorSecondary
                )
            )
            add(
                Flight(
                    time = currentMonth.atDay(12).atTime(18, 15),
                    from = Flight.Airport("Kaduna", "KAD"),
                    to = Flight.Airport("Jos", "JOS"),
                    color = R.color.colorIntermedio
                )
            )
            val nextMonth = currentMonth.plusMonths(1)
            add(
                Flight(
                    time = nextMonth.atDay(13).atTime(7, 30),
                    from = Flight.Airport("Kano", "KAN"),
                    to = Flight.Airport("Akure", "AKR"),
                    color = R.color.colorPrimaryVariant
                )
            )
            add(
                Flight(
                    time = nextMonth.atDay(13).atTime(10, 50),
                    from = Flight.Airport("Minna", "MXJ"),
                    to = Flight.Airport("Zaria", "ZAR"),
                    color = R.color.colorSecondary
                )
            )
            val lastMonth = currentMonth.minusMonths(1)
            add(
                Flight(
                    time = lastMonth.atDay(9).atTime(20, 15),
                    from = Flight.Airport("Asaba", "ABB"),
                    to = Flight.Airport("Port Harcourt", "PHC"),
                    color = R.color.colorPrimary
                )
            )
        }
    }


    private fun configureBinders() {
        //CALENDARIO
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay // Will be set when this container is bound.
            val binding = Datepicker2CalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {
                    // Only dates of the shown month can be selected, and tapping the date already
                    // selected does nothing. Both the new and the old date are notified so each
                    // cell re-binds with the right highlight.
                    if (day.position == DayPosition.MonthDate) {
                        if (selectedDate != day.date) {
                            val oldDate = selectedDate
                            selectedDate = day.date
                            val calendar = this@FichajeFragment.binding.exFiveCalendar
                            calendar.notifyDateChanged(day.date)
                            oldDate?.let { calendar.notifyDateChanged(it) }
                            updateAdapterForDate(day.date)
                        }
                    }
                }
            }
        }

        binding.exFiveCalendar.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Reused containers get a fresh day on each bind, so the click handler always sees the
            // cell's current date.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val context = container.binding.root.context
                val textView = container.binding.exFiveDayText
                val layout = container.binding.exFiveDayLayout
                textView.text = day.date.dayOfMonth.toString()

                val flightTop = container.binding.exFiveDayFlightTop
                val flightBottom = container.binding.exFiveDayFlightBottom

                // Markers are cleared first because containers are recycled; without this, a
                // previous day's colours would stay on days with no events.
                flightTop.background = null
                flightBottom.background = null

                if (day.position == DayPosition.MonthDate) {
                    textView.setTextColorRes(R.color.example_5_text_grey)
                    layout.setBackgroundResource(
                        if (selectedDate == day.date) R.drawable.example_5_selected_bg else 0
                    )

                    val flightEvents = flights[day.date]

                    // One event colours only the bottom bar, and two or more colour the top and
                    // bottom bars with the first two events. Example: day 17 has three events; the
                    // top shows llamadaEntrante, the bottom shows llamadaRechazada, and the third
                    // is not drawn.
                    if (flightEvents != null && flightEvents.size == 1){
                        flightBottom.setBackgroundColor(context.getColorCompat(flightEvents.get(0).color))
                    } else if (flightEvents!= null && flightEvents.size > 1){
                        flightTop.setBackgroundColor(context.getColorCompat(flightEvents.get(0).color))
                        flightBottom.setBackgroundColor(context.getColorCompat(flightEvents.get(1).color))
                    }

                } else {
                    // Days from adjacent months are greyed, never highlighted and get no markers.
                    textView.setTextColorRes(R.color.example_5_text_grey_light)
                    layout.background = null
                }
            }
        }
    }
}
