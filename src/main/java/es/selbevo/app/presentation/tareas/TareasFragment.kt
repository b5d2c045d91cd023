/*
 * Shows a searchable list of tasks that can be narrowed by a date range and by three task types,
 * and copies a calendar list of tasks into the device calendar. The view model is asked to load on
 * view creation and on every resume, and its LiveData for tasks, totals and loading drive the
 * RecyclerView, the chip labels and the progress view. fechaInicio and fechaFin hold the current
 * range as dd-MM-yyyy strings, and each range or search change passes them with the query text to
 * loadTareasQueryFecha. Calendar sync needs the write permission; it deletes provider events whose
 * UID matches the current list, then inserts each task again. The inCalendar flag suppresses one
 * reload while the date picker destination is open.
 */
package es.selbevo.app.presentation.tareas

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.datepicker.MaterialDatePicker

import es.selbevo.app.MainFragment
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.common.capitalizeFirstLetter
import es.selbevo.app.databinding.FragmentTareasBinding
import es.selbevo.app.presentation.client.ClientFragmentDirections
import es.selbevo.app.repository.tareas.TareaDTO

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Registered on etBuscar as both its query text listener and its close listener.
 */
class TareasFragment : BaseFragment<FragmentTareasBinding>(R.layout.fragment_tareas),
    SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Built through TareasVMFactory and scoped to this fragment, so it survives view recreation.
     */
    private val viewModel by viewModels<TareasViewModel> { TareasVMFactory() }
    /**
     * Created in setupView, so showDatePicker must not run before it.
     */
    private lateinit var datePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * True from a tap on cDatePicker until the next onResume clears it; while true, onResume skips
     * loadTareas and onQueryTextChange skips its reload.
     */
    private var inCalendar = false
    private var rangoFechas: Boolean = false
    /**
     * Passed to every TareasAdapter built when the task list changes.
     */
    private val listenerTarea: (TareaDTO) -> Unit = {
        goToTareasDetail(it)
    }
    private val listenerMenu: (TareaDTO, String) -> Unit = { tarea, menuitem ->
        dropdownMenuAction(tarea, menuitem)
    }

    /**
     * Empty until a range arrives from the picker or the updateFecha result; both handlers
     * overwrite the pair together.
     */
    private var fechaInicio: String = ""
    private var fechaFin: String = ""

    private val optionsAdapter = CalendarViewOptionsAdapter {
        launchOption(it)
    }

    /**
     * Adds the option's fragment over the R.id.tareasFragment container instead of replacing it,
     * so this view stays beneath. The class simple name is used as both tag and back stack name,
     * so Back pops it with the popEnter and popExit animations.
     */
    private fun launchOption(option: CalendarViewOption) {
        val baseFragment = option.createView()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                option.animation.enter,
                option.animation.exit,
                option.animation.popEnter,
                option.animation.popExit
            )
            .add(R.id.tareasFragment, baseFragment, baseFragment.javaClass.simpleName)
            .addToBackStack(baseFragment.javaClass.simpleName)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before setupView because the binding accessor reads this field.
        _binding = FragmentTareasBinding.bind(view)
        setupView()
        setupViewModel()
    }

    private fun setupView() {

        binding.etBuscar.setOnCloseListener(this)
        binding.etBuscar.setOnQueryTextListener(this)

        // Initial label is today's date in dd-MM-yyyy, the same pattern the range handlers use.
        binding.cDatePicker.setText(SimpleDateFormat("dd-MM-yyyy").format(Date()))


        binding.cDatePicker.setOnClickListener {
            // Blocks repeat taps while a picker is open; the positive and negative listeners of
            // datePicker set it clickable again.
            binding.cDatePicker.isClickable = false

            inCalendar = true

            val direction = TareasFragmentDirections.actionToDatePicker()
            // Pops back to splashFragment inclusive, so that destination and everything above it
            // leave the back stack.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.splashFragment, true)
                .setEnterAnim(R.anim.slide_in_up)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.slide_out_down)
                .build()

            findNavController().navigate(direction, navOptions)
        }


        // Each chip passes its type when checked and null when unchecked; filtraTareas keeps only
        // one chip checked.
        binding.chip.setOnClickListener {
            val newText = if (binding.chip.isChecked) {
                "semanalizacion"
            } else {
                null
            }
            filtraTareas(newText)
        }
        binding.chip2.setOnClickListener {
            val newText = if (binding.chip2.isChecked) {
                "alertas"
            } else {
                null
            }
            filtraTareas(newText)
        }
        binding.chip3.setOnClickListener {
            val newText = if (binding.chip3.isChecked) {
                "citas"
            } else {
                null
            }
            filtraTareas(newText)
        }
        // The drawer lives on MainFragment two levels up; if the host differs, the safe cast gives
        // null and the tap does nothing.
        binding.myToolbar.setNavigationOnClickListener { (parentFragment?.parentFragment as? MainFragment)?.openDrawer() }
        binding.rvTareas.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTareas.setHasFixedSize(true)

        binding.btSincronizarCalendario.setOnClickListener {
            sincronizarTareas()
        }

        // The range picker returns its selection as a Pair of UTC millisecond values, start first.
        datePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Elija un rango de fechas")
            .build()

        datePicker.addOnPositiveButtonClickListener { dateRangePickerResult ->
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            rangoFechas = true

            fechaInicio = formatter.format(Date(dateRangePickerResult.first))
            fechaFin = formatter.format(Date(dateRangePickerResult.second))
            // Only day and month are shown: formatted values "03-04-yyyy" and "10-04-yyyy" become
            // "03-04 AL 10-04".
            binding.cDatePicker.setText(
                fechaInicio.substring(0, 5) + " AL " + fechaFin.substring(
                    0,
                    5
                )
            )
            binding.cDatePicker.isClickable = true
            // The range reload keeps whatever text is in the search box.
            viewModel.loadTareasQueryFecha(
                fechaInicio,
                fechaFin,
                binding.etBuscar.query.toString()
            )
        }
        datePicker.addOnNegativeButtonClickListener {
            binding.cDatePicker.isClickable = true
        }
    }

    private fun showDatePicker() {
        datePicker.show(parentFragmentManager, "DatePicker")
    }

    private fun setupViewModel() {
        viewModel.loadTareasCalendario()
        // The bundleKey string must hold start and end dates as dd-MM-yyyy with one separator
        // character: indices 0–9 are the start, 11–20 the end. A string shorter than 21 characters
        // throws StringIndexOutOfBoundsException.
        setFragmentResultListener("updateFecha") { _, bundle ->
            bundle.getString("bundleKey")?.let {
                binding.cDatePicker.setText(it.substring(0, 5) + " AL " + it.substring(11, 16))
                fechaInicio = it.substring(0, 10)
                fechaFin = it.substring(11, 21)
                viewModel.loadTareasQueryFecha(
                    fechaInicio,
                    fechaFin,
                    binding.etBuscar.query.toString()
                )
            }
        }


        viewModel.tareasLD.observe(viewLifecycleOwner) {
            // A new adapter is built on each emission; a null list is shown as empty.
            binding.rvTareas.adapter = TareasAdapter(it.orEmpty(), listenerMenu, listenerTarea)
        }

        viewModel.totalesLD.observe(viewLifecycleOwner) {
            // Null totals leave the previous chip labels in place.
            it ?: return@observe
            binding.chip.text = "Semanalización: ${it.semanalizacion}"
            binding.chip2.text = "Alertas: ${it.alertas}"
            binding.chip3.text = "Citas: ${it.citas}"
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loading.isVisible = isLoading
        }
    }

    override fun onClose(): Boolean {
        // Closing the search box reloads the full list without the date range; returning true
        // tells SearchView the close was handled here.
        viewModel.loadTareas()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The calendar list is always refreshed so sync uses current data; the main list is
        // reloaded only when not returning from the date picker.
        viewModel.loadTareasCalendario()
        if (!inCalendar) {
            viewModel.loadTareas()
        }
        inCalendar = false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting filters by the stored range plus the query.
        viewModel.loadTareasQueryFecha(fechaInicio, fechaFin, query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only clearing the text triggers a reload here, using the range with no query; typing
        // other text waits for submit.
        if (!inCalendar) {
            if (newText.isNullOrEmpty()) {
                viewModel.loadTareasQueryFecha(fechaInicio, fechaFin, null)
            }
        }
        return true
    }

    private fun goToTareasDetail(tarea: TareaDTO) {
        val bundle = Bundle().apply {
            putSerializable("tarea", tarea)
        }
        // Semanalización tasks open the client detail with the client id and task id; every other
        // type opens the task detail with the serialized task under "tarea".
        if (tarea.tipo != "semanalizacion") {
            findNavController().navigate(R.id.tareasDetailFragment, bundle, fragmentAnimation().build())

        } else {
            val action = ClientFragmentDirections.actionToClientDetail(tarea.id_cliente, tarea.id)
            findNavController().navigate(action, fragmentAnimation().build())
        }
    }

    private fun dropdownMenuAction(tarea: TareaDTO, menuitem: String) {
        val bundle = Bundle().apply {
            putSerializable("tarea", tarea)
        }
        // "Editar" opens the task detail; any other item opens the client detail with a null task
        // id.
        if (menuitem == "Editar") {
            findNavController().navigate(
                R.id.tareasDetailFragment,
                bundle,
                fragmentAnimation().build()
            )
        } else {
            val action =
                ClientFragmentDirections.actionToClientDetail(tarea.id_cliente, null)
            findNavController().navigate(action, fragmentAnimation().build())
        }
    }

    private fun filtraTareas(query: String?) {
        if (query.isNullOrEmpty()) {
            viewModel.limpiaFiltro()
            return
        }
        // Unchecks the other two chips. Checking chip2 passes "alertas", which clears chip and
        // chip3.
        if (query != "semanalizacion") {
            binding.chip.isChecked = false
        }
        if (query != "alertas") {
            binding.chip2.isChecked = false
        }
        if (query != "citas") {
            binding.chip3.isChecked = false
        }
        viewModel.filtraTareas(query)
    }

    private fun sincronizarTareas() {
        // Read as a snapshot of the current value, which is null if the calendar list has not
        // loaded yet.
        val listaTareas = viewModel.tareasCalendarioLD.value
        if (ActivityCompat.checkSelfPermission(requireContext(), WRITE_CALENDAR) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Nothing is synced in this call; the user has to tap again once the permissions are
            // granted.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(WRITE_CALENDAR, READ_CALENDAR), 12)
            Toast.makeText(
                requireContext(),
                "No disponible sin otorgar permisos",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (!listaTareas.isNullOrEmpty()) {
                // Key is a type digit (1 citas, 2 alertas, 3 anything else) plus the task id; it
                // must match the UID_2445 written in insertEvent, or old copies are not found
                // for deletion.
                val idList: List<String> = listaTareas.map {
                    (if (it.tipo == "citas") "1" else if (it.tipo == "alertas") "2" else "3") + it.id
                }
                deleteExistingEvents(idList)
                for (tarea in listaTareas) {
                    // Tasks whose id parses to 0 are still in idList for deletion but are not
                    // inserted again.
                    if (tarea.id.toInt() != 0) insertEvent(tarea)
                }
            }
            // Shown whenever the permission is granted, even when the list was null or empty and
            // nothing changed.
            Toast.makeText(requireContext(), "Eventos sincronizados.", Toast.LENGTH_SHORT).show()

        }
    }

    @SuppressLint("Range")
    private fun insertEvent(tarea: TareaDTO) {
        // "citas" becomes "Cita" and "alertas" becomes "Alerta" by dropping the last letter; any
        // other type is titled "Semanalización".
        val tipo =
            if (tarea.tipo == "citas" || tarea.tipo == "alertas") tarea.tipo.substring(0, tarea.tipo.length - 1)
                .capitalizeFirstLetter() else "Semanalización"
        val title: String = tipo + " " + tarea.razonSocial

        var dateFormater = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // A 10-character fecha is a date only, and anything else is parsed with hours and minutes;
        // a null fecha throws here.
        if (tarea.fecha!!.length == 10) {
            dateFormater = SimpleDateFormat("yyyy-MM-dd")
        }
        // An all-day event starts at midnight UTC, as the calendar provider requires.
        if (tarea.tipo == "semanalizacion") dateFormater.timeZone = java.util.TimeZone.getTimeZone("UTC")
        val date = dateFormater.parse(tarea.fecha!!)
        val startTimeMs = date!!.time

        val cvEvent = ContentValues().apply {
            // Every event is written to the calendar with id 1.
            put(CalendarContract.Events.CALENDAR_ID, 1)
            put(CalendarContract.Events.TITLE, title)
        }
        val id = if (tarea.tipo == "citas") "1" else if(tarea.tipo == "alertas") "2" else "3"
        cvEvent.put(CalendarContract.Events.UID_2445, id+tarea.id)
        cvEvent.put(CalendarContract.Events.DTSTART, startTimeMs)
        // Each event lasts 60 * 60 * 1000 = 3,600,000 ms, one hour after its start.
        cvEvent.put(CalendarContract.Events.DTEND, startTimeMs + 60 * 60 * 1000)

        if (tarea.tipo == "semanalizacion") cvEvent.put(CalendarContract.Events.ALL_DAY, true)

        // The calendar provider requires an event time zone on insert, UTC for an all-day event.
        cvEvent.put(CalendarContract.Events.EVENT_TIMEZONE, if (tarea.tipo == "semanalizacion") "UTC" else TimeZone.getDefault().id)

        // The returned Uri is not used, so a rejected insert goes unreported.
        requireContext().contentResolver.insert(CalendarContract.Events.CONTENT_URI, cvEvent)
    }

    @SuppressLint("Range")
    private fun checkIfEventExists(eventTitle: String, startTimeMs: Long): Boolean {
        // Looks for instances in the hour after startTimeMs whose title equals eventTitle exactly;
        // an empty title, a null cursor or no match gives false.
        if (eventTitle.isEmpty()) return false
        val endTime: Long = startTimeMs + (60 * 60 * 1000)
        val resolver: ContentResolver = requireContext().contentResolver
        val duplicateProjection = arrayOf(
            CalendarContract.Events.TITLE,
            CalendarContract.Events.ORIGINAL_ID
        )
        val cursor: Cursor? = CalendarContract.Instances.query(
            resolver,
            duplicateProjection,
            startTimeMs,
            endTime,
            "\"${eventTitle}\""
        )

        cursor?.use {
            if (it.count == 0) return false
            while (it.moveToNext()) {
                val title = it.getString(0)
                if (eventTitle == title) return true
            }
        } ?: return false
        return false
    }

    @SuppressLint("Range")
    private fun deleteExistingEvents(eventos: List<String>) {
        if (eventos.isEmpty()) return
        val resolver: ContentResolver = requireContext().contentResolver
        val duplicateProjection = arrayOf(
            CalendarContract.Events.TITLE,
            CalendarContract.Events.UID_2445,
            CalendarContract.Instances.EVENT_ID
        )
        // Builds a window from the first day of last month to the first day of the month after
        // next. In month M, start is day 1 of M−1 and end is day 1 of M+2, so three whole months
        // are searched.
        val c = Calendar.getInstance(Locale.getDefault())
        val monthFormat = SimpleDateFormat("MM-yyyy")
        val dayFormat = SimpleDateFormat("dd-MM-yyyy")
        c.add(Calendar.MONTH, -1)
        // Both bounds come from parsing day-month-year strings without a set time zone, so they
        // fall at local midnight.
        val startTimeMs = dayFormat.parse("01-${monthFormat.format(c.timeInMillis)}")!!.time

        c.add(Calendar.MONTH, 3)
        val endTimeMS = dayFormat.parse("01-${monthFormat.format(c.timeInMillis)}")!!.time

        val cursor: Cursor? = CalendarContract.Instances.query(
            resolver,
            duplicateProjection,
            startTimeMs,
            endTimeMS,
        )

        cursor?.use {
            // An empty cursor returns at once, so none of the listed events are deleted.
            if (it.count == 0) return
            while (it.moveToNext()) {
                // Column indexes follow the projection order: 1 is UID_2445 and 2 is the
                // instance's EVENT_ID.
                val id = it.getString(1)
                val eventID = it.getLong(2)
                // Borra los eventos ya presentes en la lista para volver a insertarlos
                if (!eventos.contains(id)) continue
                val deleteUri: Uri =
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID)
                // Deletes the whole event by its id, not just this instance.
                requireContext().contentResolver.delete(deleteUri, null, null)
            }
        } ?: Log.e("&&Check", "Cursor is null or failed to query calendar instances.")
    }
}
